/*
 * Shows a full-screen, untitled screen of picture categories. A ViewPager holds fifteen grid
 * fragments, one per category, and a TabLayout mirrors its pages with a title and an icon each. A
 * Facebook banner ad loads into its own container. onCreate builds everything in a fixed order:
 * window features before the content view, then the banner, then the pager adapter filled with
 * fragments and titles in matching order, then tabs linked to the pager, then icons assigned by
 * tab index. onDestroy releases the banner.
 */
package com.sydadex.collage.text.photo.alphabetcollagemaker.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sydadex.collage.text.photo.alphabetcollagemaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.category.BirdsGridFragment;
import app.category.ButterflyGridFragment;
import app.category.EducationGridFragment;
import app.category.FbPhotoGridFragment;
import app.category.FishGridFragment;
import app.category.FlowerGridFragment;
import app.category.FrameGridFragment;
import app.category.FruitGridFragment;
import app.category.GeometricGridFragment;
import app.category.MermaidGridFragment;
import app.category.NumberGridFragment;
import app.category.OtherGridFragment;
import app.category.TransportGridFragment;
import app.category.TreeGridFragment;
import app.category.TwPhotoGridFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AdListener so the banner's error, load, click and impression callbacks arrive at the
 * methods near the end of this class.
 */
public class View_Activity extends AppCompatActivity implements AdListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AdView adView;
    public RelativeLayout bannerContainer;
    /**
     * Entry i is the icon of tab i, so this order must match the order fragments are added in
     * onCreate. Its 15 entries match the 15 tabs set below.
     */
    public int[] tabIcons = {
            R.mipmap.a,
            R.mipmap.animal13,
            R.mipmap.bird,
            R.mipmap.buter,
            R.mipmap.eduction,
            R.mipmap.fish,
            R.mipmap.flower,
            R.mipmap.frame,
            R.mipmap.fruit,
            R.mipmap.geometric,
            R.mipmap.mermaid,
            R.mipmap.number,
            R.mipmap.transport,
            R.mipmap.tree,
            R.mipmap.other
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window settings come before setContentView because Android rejects
        // requestWindowFeature once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view);
        bannerContainer = findViewById(R.id.bannerAdContainer);
        // A new activity instance starts with adView null, so this branch acts only if a banner
        // already exists on this object.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        getString(R.string.loading_status);
        // The 50dp banner is attached to the container before loadAd is called.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        // Passing this as the listener routes results to onError, onAdLoaded, onAdClicked and
        // onLoggingImpression below.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(this).build());
        viewPager = findViewById(R.id.viewpager);
        // Fragments and titles are added in pairs, and the add order fixes each category's page
        // index. FbPhotoGridFragment is page 0, titled Alphabet, and OtherGridFragment is page 14.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new FbPhotoGridFragment());
        adapter.titles.add("Alphabet");
        adapter.fragments.add(new TwPhotoGridFragment());
        adapter.titles.add("Animal");
        adapter.fragments.add(new BirdsGridFragment());
        adapter.titles.add("Bird");
        adapter.fragments.add(new ButterflyGridFragment());
        adapter.titles.add("Butterfly");
        adapter.fragments.add(new EducationGridFragment());
        adapter.titles.add("educational");
        adapter.fragments.add(new FishGridFragment());
        adapter.titles.add("fish");
        adapter.fragments.add(new FlowerGridFragment());
        adapter.titles.add("flower");
        adapter.fragments.add(new FrameGridFragment());
        adapter.titles.add("frame");
        adapter.fragments.add(new FruitGridFragment());
        adapter.titles.add("fruit");
        adapter.fragments.add(new GeometricGridFragment());
        adapter.titles.add("geometric");
        adapter.fragments.add(new MermaidGridFragment());
        adapter.titles.add("mermaid");
        adapter.fragments.add(new NumberGridFragment());
        adapter.titles.add("number");
        adapter.fragments.add(new TransportGridFragment());
        adapter.titles.add("transport");
        adapter.fragments.add(new TreeGridFragment());
        adapter.titles.add("tree");
        adapter.fragments.add(new OtherGridFragment());
        adapter.titles.add("others");
        // The adapter must be set before setupWithViewPager, which creates one tab per page from
        // getCount and getPageTitle.
        viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        RelativeLayout back_Lay = findViewById(R.id.back_Lay);
        back_Lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getTabAt returns null for an index with no tab. These lines therefore need at least 15
        // pages, and removing a category above would make the last call throw a
        // NullPointerException.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        tabLayout.getTabAt(4).setIcon(tabIcons[4]);
        tabLayout.getTabAt(5).setIcon(tabIcons[5]);
        tabLayout.getTabAt(6).setIcon(tabIcons[6]);
        tabLayout.getTabAt(7).setIcon(tabIcons[7]);
        tabLayout.getTabAt(8).setIcon(tabIcons[8]);
        tabLayout.getTabAt(9).setIcon(tabIcons[9]);
        tabLayout.getTabAt(10).setIcon(tabIcons[10]);
        tabLayout.getTabAt(11).setIcon(tabIcons[11]);
        tabLayout.getTabAt(12).setIcon(tabIcons[12]);
        tabLayout.getTabAt(13).setIcon(tabIcons[13]);
        tabLayout.getTabAt(14).setIcon(tabIcons[14]);

    }

    @Override
    public void onDestroy() {
        // The banner is destroyed and cleared before the superclass teardown runs.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    /**
     * Load errors are ignored. No retry is made, and the container keeps the empty AdView.
     */
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * The only callback with an effect: it logs under the tag banner when an impression is
     * recorded.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("banner", "onLoggingImpression");
    }

    // Holds the category fragments and their tab titles.
    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both lists are read in parallel by index. getCount() counts fragments only, so nothing checks
         * that titles has the same length.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 15 after onCreate, which sets how many pages and tabs exist.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance at that index instead of creating one.
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for that page yet.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
