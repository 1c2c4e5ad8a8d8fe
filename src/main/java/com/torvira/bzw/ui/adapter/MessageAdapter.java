/*
 * Pages the message center with one MessageListFragment per inner list, using the outer list's
 * size as the page count.
 */
package com.torvira.bzw.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torvira.bzw.model.bean.MessageBean;
import com.torvira.bzw.ui.fragment.MessageListFragment;

import java.util.List;

/**
 * 消息中心的两页：0 系统消息，1 活动消息
 */
public class MessageAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"系统消息", "活动消息"};
    private List<List<MessageBean>> mList;

    public MessageAdapter(FragmentManager fm, List<List<MessageBean>> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, and
        // each call builds a new fragment from that inner list.
        return MessageListFragment.newInstance(mList.get(position));
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist for positions 0 and 1 only, so the outer list is expected to hold exactly
        // two inner lists.
        return TITLES[position];
    }
}
