/*
 * Serves a fixed set of fragment pages to a pager and gives each page a tab title from a string
 * resource table. The constructor copies the given fragments into the adapter's own list, so later
 * changes to the caller's list do not reach the adapter.
 */
package com.torvalio.gas.textSpeech.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.mvp.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    List<BaseFragment> pages = new ArrayList<>();
    private final Context mContext;
    /**
     * Titles are matched by index, so page i gets tab_title[i]. With four entries, only positions
     * 0 to 3 have a title.
     */
    private static final int[] tab_title = new int[]{
            R.string.circle_gz,
            R.string.circle_zx,
            R.string.circle_tj,
            R.string.circle_yx
    };

    public ViewPagerAdapter(Context context, FragmentManager fm, ArrayList<BaseFragment> pages) {
        super(fm);
        this.mContext = context;
        this.pages.clear();
        this.pages.addAll(pages);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is looked up through the context's resources on each call, so it follows the
        // current locale.
        return mContext.getResources().getString(tab_title[position]);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
