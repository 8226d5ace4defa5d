/*
 * Feeds a pager with one BannerFragment per Banner, passing each banner's image resource and link
 * through fragment arguments. The page count comes only from the banners list. The URL list is
 * held and replaced separately. Each setter calls notifyDataSetChanged so the pager rebuilds its
 * pages.
 */
package com.galrozo.radiocandidato.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galrozo.radiocandidato.entidades.Banner;
import com.galrozo.radiocandidato.fragments.BannerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannersAdapter extends FragmentStatePagerAdapter {
    private List<String> urls = new ArrayList<>();
    private List<Banner> banners = new ArrayList<>();

    public BannersAdapter(FragmentManager mFragmentManager) {
        super(mFragmentManager);
        urls.add("");
    }

    /**
     * Delegates to the one-argument constructor first, so the URL list gets its first entry before
     * the banners are stored.
     */
    public BannersAdapter(FragmentManager mFragmentManager, List<Banner> banners) {
        this(mFragmentManager);
        setBanners(banners);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        Fragment f = new BannerFragment();
        // The keys "image" and "urlLink" must match the ones BannerFragment reads; position stays
        // below getCount, so the lookup is in range.
        args.putInt("image",banners.get(position).getImage());
        args.putString("urlLink", banners.get(position).getUrlLink());
        f.setArguments(args);
        return f;
    }

    public void setUrls(String[] urls) {
        // A null array leaves the current list in place but still notifies the pager.
        if(urls != null){
            this.urls = new ArrayList<>();
            Collections.addAll(this.urls, urls);
        }
        notifyDataSetChanged();
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    public void setBanners(List<Banner> banners){
        // The caller's list is stored as is, not copied; a null list would make getCount throw.
        this.banners = banners;
        notifyDataSetChanged();
    }

}
