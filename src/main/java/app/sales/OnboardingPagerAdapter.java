/*
 * Feeds onboarding slides to a ViewPager, building one page per slide from the slide's image
 * resource, heading and description. Each page view is itself the key returned to the pager, so
 * isViewFromObject compares by identity and destroyItem removes that view directly.
 */
package app.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasato.amdaposstock.R;

import app.model.OnboardingSlide;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class OnboardingPagerAdapter extends PagerAdapter {
    public ArrayList<OnboardingSlide> items = new ArrayList<>();
    public final Context context;

    public OnboardingPagerAdapter(Context ctx, ArrayList<OnboardingSlide> data) {
        // Terima data slide dari luar
        context = ctx;
        // The caller's list replaces the empty default list, so the page count follows whatever
        // that list holds.
        items = data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without attaching so it can be filled first and then added to the
        // container by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.onboarding_slide, container, false);

        OnboardingSlide item = items.get(position);
        ImageView image = view.findViewById(R.id.slider_image);
        TextView heading = view.findViewById(R.id.slider_heading);
        TextView desc = view.findViewById(R.id.slider_desc);

        image.setImageResource(item.imageRes);
        heading.setText(item.heading);
        desc.setText(item.desc);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
