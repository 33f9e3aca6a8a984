/*
 * Shows a grid of "thumbs" drawables. A tap opens MainActivity in all-hairstyles mode, at the
 * tapped page and with the matching hairstyle drawable id. The "folder" extra is passed through to
 * ThumbnailAdapter.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

public class ThumbnailActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private GridView gvThumbnail;
    private String folderName = "letters";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumbnail);

        // Replaces the default. getStringExtra returns null when the extra is absent.
        folderName = getIntent().getStringExtra("folder");
        gvThumbnail = findViewById(R.id.gvThumbnail);
        gvThumbnail.setOnItemClickListener(this);
        ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(this,DataHelper.getImagesIdentifiers(this,"thumbs"),folderName);
        gvThumbnail.setAdapter(thumbnailAdapter);

        LinearLayout adContainer = findViewById(R.id.adContainer);
        facebookHandler.showBanner(adContainer,getString(R.string.thumbnail_banner));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent=new Intent(this,MainActivity.class);
        intent.putExtra("mehndi",0);
        // The grid position becomes the carousel's starting page, so the thumbnails and hairstyle
        // images are matched by order.
        intent.putExtra("pos",position);
        // The drawable name is "hairstyle_" plus the 1-based position as two digits, so position 4
        // gives "hairstyle_05". getIdentifier returns 0 when no drawable has that name.
        intent.putExtra(MainActivity.EXTRA_IMAGE,getResources().getIdentifier(String.format("hairstyle_%02d", (position +1)),"drawable",getPackageName()));
        startActivity(intent);
    }
}
