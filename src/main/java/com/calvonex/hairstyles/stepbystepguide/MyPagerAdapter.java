/*
 * Builds one page per drawable id in the list for a ViewPager, used both for the carousel and for
 * its background pager. Each page is inflated from item_cover, tagged with its position and filled
 * through Glide. The inflated view is itself the page key, so isViewFromObject compares identity
 * and destroyItem removes that same view. The list is held by reference, so getCount always
 * reflects its current size.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {

    Context context;

    ArrayList<Integer> listItems;

    int adapterType;

    public MyPagerAdapter(Context context, ArrayList<Integer> listItems, int adapterType) {

        this.context = context;

        this.listItems = listItems;

        this.adapterType = adapterType;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent, so the view is attached only by the addView call below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cover, null);

        try{
            LinearLayout linearLayout=view.findViewById(R.id.linMain);
            ImageView imageView=view.findViewById(R.id.imageCover);
            // MainActivity.clickEvent parses this tag to find which list entry was tapped.
            linearLayout.setTag(position);
            switch (adapterType) {

                case MainActivity.ADAPTER_TYPE_TOP:
                    linearLayout.setBackgroundResource(R.drawable.shadow);
                    break;

                case MainActivity.ADAPTER_TYPE_BOTTOM:
                    linearLayout.setBackgroundResource(0);
                    break;

            }
            // The list entries are drawable resource ids, which Glide loads directly.
            Glide.with(context).load(listItems.get(position))
                    .into(imageView);
            container.addView(view);

        }catch (Exception e){
            e.printStackTrace();
        }

        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        // Read live from the shared list, which must be non-null.
        return listItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;

    }

}
