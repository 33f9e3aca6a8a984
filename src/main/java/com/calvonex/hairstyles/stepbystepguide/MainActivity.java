/*
 * Shows drawable images in a carousel, with a second pager scrolled in step behind it, and lets
 * the user favourite, save or share the image on screen. The "mehndi" extra picks the list: 0
 * loads every "hairstyle" drawable and 1 loads the ids stored as favourites by DataHelper. imageId
 * tracks the current page's resource id and is the target of all three buttons. Save and share
 * first go through askForPermission, and the matching request code (100 or 101) comes back in
 * onPermissionGranted. onCreate must build the helpers, the list, the buttons and the pagers
 * before setupViewPager, which uses all of them.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity{

    public static final String EXTRA_TRANSITION_IMAGE = "image";
    public static final String EXTRA_IMAGE = "image";
    public static final int ADAPTER_TYPE_TOP = 1, ADAPTER_TYPE_BOTTOM = 2;
    private ViewPager viewpagerTop, viewPagerBackground;

    private ArrayList<Integer> listItems;
    private DataHelper dataHelper;
    /**
     * Resource id of the image on the current page, kept up to date by the page listener; it stays
     * 0 while the list is empty.
     */
    private int imageId = 0;
    private FileUtils fileUtils;
    private int category = 0;
    private ImageButton btnFav,btnSave,btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 0 shows all hairstyle images and 1 shows favourites; 0 is also the default when the
        // extra is absent.
        category = getIntent().getIntExtra("mehndi",0);
        dataHelper = new DataHelper(this);
        fileUtils = new FileUtils(this);
        initListItems(category);
        initFabMenu();
        init();
        setupViewPager();

        LinearLayout adContainer = findViewById(R.id.adContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored favourite state for the current image each time the activity comes
        // to the foreground, so the icon matches the database.
        updateFavourite();
    }

    private View.OnClickListener menuClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.menu_fav:
                    if(dataHelper.isExists(imageId)){
                        dataHelper.deleteImageData(imageId);
                        btnFav.setImageResource(R.mipmap.unfav_menu);
                        // In favourites mode the removed image must leave the carousel, so the
                        // list is reloaded and both pagers are rebuilt. setupViewPager picks a
                        // fresh imageId, and updateFavourite then redraws the icon for it.
                        if(category == 1){
                            listItems=dataHelper.getImagesIds();
                            setupViewPager();
                            updateFavourite();
                        }
                    }else {
                        // With an empty list imageId is 0 and names no drawable, so
                        // getResourceEntryName would throw.
                        if(listItems.size() > 0){
                            dataHelper.addImageData(imageId,getResources().getResourceEntryName(imageId));
                            btnFav.setImageResource(R.mipmap.fav_menu);
                        }
                    }
                    break;
                case R.id.menu_save:
                    // Request code 100 means save and 101 means share. onPermissionGranted
                    // dispatches on these codes.
                    askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,100);
                    break;
                case R.id.menu_share:
                    askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,101);
                    break;
            }
        }
    };

    private void initFabMenu(){
        btnFav = findViewById(R.id.menu_fav);
        btnSave = findViewById(R.id.menu_save);
        btnShare = findViewById(R.id.menu_share);
        btnFav.setOnClickListener(menuClickListener);
        btnSave.setOnClickListener(menuClickListener);
        btnShare.setOnClickListener(menuClickListener);
    }

    private void updateFavourite(){
        if(dataHelper.isExists(imageId))
            btnFav.setImageResource(R.mipmap.fav_menu);
        else {
            btnFav.setImageResource(R.mipmap.unfav_menu);
        }

    }

    private void initListItems(int category){

        switch(category){

            case 0:
                listItems= DataHelper.getImagesIdentifiers(this,"hairstyle");
                break;

            case 1:
                listItems=dataHelper.getImagesIds();
                break;

        }

    }

    private int[] toPrimitive(Integer[] integerArray) {

        int[] result = new int[integerArray.length];
        for (int i = 0; i < integerArray.length; i++) {
            result[i] = integerArray[i];
        }
        return result;
    }

    private void init() {

        viewpagerTop = findViewById(R.id.viewpagerTop);
        viewPagerBackground = findViewById(R.id.viewPagerbackground);

        // With clipping off, neighbouring pages can draw outside the page bounds, so the side
        // items of the carousel stay visible.
        viewpagerTop.setClipChildren(false);

        viewpagerTop.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.pager_margin));

        // Keeps three pages on each side of the current one alive, so the transformer has views to
        // move while swiping.
        viewpagerTop.setOffscreenPageLimit(3);

        CarouselEffectTransformer transformer = new CarouselEffectTransformer(this);

        viewpagerTop.setPageTransformer(false, transformer);

    }

    private void setupViewPager() {

        // Both pagers share the same list, so they always have the same page count. Only the top
        // adapter type draws the shadow background.
        MyPagerAdapter adapter = new MyPagerAdapter(this, listItems , ADAPTER_TYPE_TOP);

        viewpagerTop.setAdapter(adapter);

        MyPagerAdapter adapter2 = new MyPagerAdapter(this, listItems, ADAPTER_TYPE_BOTTOM);

        viewPagerBackground.setAdapter(adapter2);

        // This method runs again when a favourite is removed. Clearing first stops listeners from
        // piling up.
        viewpagerTop.clearOnPageChangeListeners();
        viewpagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Last selected page, which onPageScrollStateChanged uses to snap the background
            // pager.
            private int index = 0;

            @Override
            public void onPageSelected(int index) {
                this.index = index;

               if(listItems.size()>0){
                   imageId=listItems.get(index);
                   if(dataHelper.isExists(imageId))
                       btnFav.setImageResource(R.mipmap.fav_menu);
                   else {
                       btnFav.setImageResource(R.mipmap.unfav_menu);
                   }
               }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Keep the background pager in step with the top pager while swiping
                int width = viewPagerBackground.getWidth();

                // The scroll offset is the page width times the fractional position. For example,
                // width 1080 with position 2 and offset 0.5 gives 1080*2 + 540 = 2700 pixels.
                viewPagerBackground.scrollTo((int) (width * position + width * positionOffset), 0);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // scrollTo only moves the background's pixels. Once swiping stops, setting its
                // current item brings its own page state in line with the top pager.
                if (state == ViewPager.SCROLL_STATE_IDLE) {

                    viewPagerBackground.setCurrentItem(index);

                }

            }

        });

        // imageId is read from the current item first because setCurrentItem fires onPageSelected
        // only when the page changes. If "pos" equals the current page, the earlier read is the
        // only update. The size check avoids get() throwing on an empty list.
        if(listItems.size()>0){
            imageId=listItems.get(viewpagerTop.getCurrentItem());
            viewpagerTop.setCurrentItem(getIntent().getIntExtra("pos",0));
        }
    }

    /**
     * Receives clicks on a page root. MyPagerAdapter stores the page position in its tag, and the
     * matching drawable id is passed on under EXTRA_IMAGE.
     */
    public void clickEvent(View view) {
        if (view.getId() == R.id.linMain) {
            if (view.getTag() == null) return;
            int pos = Integer.parseInt(view.getTag().toString());
            Intent nextScreen = new Intent(this, FullScreenActivity.class);
            nextScreen.putExtra(EXTRA_IMAGE, listItems.get(pos));
            startActivity(nextScreen);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        switch (requestCode){

            // Decodes the current drawable into a bitmap and saves it under its resource entry
            // name. The size guard keeps imageId 0 away from the resource lookups.
            case 100:
                if(listItems.size()>0){
                    Bitmap bitmap=BitmapFactory.decodeResource(getResources(),imageId);
                    String imageName=getResources().getResourceEntryName(imageId);
                    fileUtils.saveImage(bitmap, imageName);
                }
                break;

            // Same decoding as for saving, but the bitmap is handed to the share helper without a
            // name.
            case 101:
                if(listItems.size()>0){
                    Bitmap bitmap=BitmapFactory.decodeResource(getResources(),imageId);
                    fileUtils.shareImage(bitmap);
                }
                break;
        }
    }

}
