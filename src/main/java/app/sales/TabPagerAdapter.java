/*
 * Backs a tabbed ViewPager with fragments and builds the custom views shown in each tab. Tabs are
 * registered through addTab, which fills three parallel lists so that index i in each refers to
 * the same tab. The pager reads fragments and titles, while the view builders read titles and
 * icons. Every reader indexes these lists, so tabs must be added before any of them is used.
 */
package app.sales;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drasato.amdaposstock.R;

import app.stock.ui.BaseFragment;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public final ArrayList icons = new ArrayList();
    public final Context context;

    public TabPagerAdapter(FragmentManager fm, Context ctx) {
        super(fm);
        this.context = ctx;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence)titles.get(position);
    }

    /**
     * Appends to all three lists together, which keeps them the same length and aligned by
     * position.
     */
    public final void addTab(int icon, BaseFragment baseFragment, String title) {
        fragments.add(baseFragment);
        titles.add(title);
        icons.add(icon);
    }

    /**
     * Always describes the first tab and tints both its text and its icon with the icons color to
     * mark it as selected. It throws if no tab has been added.
     */
    public final View createSelectedTabView() {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_tab, null);
        TextView tabTextView = view.findViewById(R.id.tabTextView);
        tabTextView.setText((CharSequence)titles.get(0));
        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.icons));
        ImageView tabImageView = view.findViewById(R.id.tabImageView);
        tabImageView.setImageResource((Integer)icons.get(0));
        tabImageView.setColorFilter(ContextCompat.getColor(context, R.color.icons), PorterDuff.Mode.SRC_ATOP);
        return view;
    }

    /**
     * Builds an untinted tab view for the given position, leaving the layout's default colors.
     */
    public final View createTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_tab, null);
        TextView tabTextView = view.findViewById(R.id.tabTextView);
        tabTextView.setText((CharSequence)titles.get(position));
        ImageView tabImageView = view.findViewById(R.id.tabImageView);
        tabImageView.setImageResource((Integer)icons.get(position));
        return view;
    }
}
