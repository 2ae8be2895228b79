/*
 * Shows saved signature pictures for one kind of signer: onInitData picks file paths from the
 * intent's extras, then decodes each file and stacks it as an image in the layout's container.
 */
package com.TorleVo.nbgApp.activity.query;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看签名: the pictures EleGoodShandInfoActivity saved under ningbo/picture in the app's files,
 * chosen by the extra: "fahuoSignture" the sender's, "houseSignture" the warehouses'
 * (house/0..picNum-1), "shouhuoSignture" the driver's.
 */
public class SeeSignatureActivity extends BaseTitleActivity {

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_pictures;
    }

    @Override
    public int onGetTitleId() {
        return R.string.see_signature;
    }

    @Override
    public void onInitView() {
    }

    @Override
    public void onInitData() {
        // getExtras returns null when the intent has no extras, so the containsKey calls below
        // need the launcher to pass at least one extra.
        Bundle bundle = getIntent().getExtras();
        List<String> paths = new ArrayList<>();
        // The keys are checked in this order and only the first match counts; with none of them
        // the list stays empty and nothing is shown.
        if (bundle.containsKey("fahuoSignture")) {
            paths.add(getFilesDir() + "/ningbo/picture/fahuo.png");
        } else if (bundle.containsKey("houseSignture")) {
            // picNum defaults to 0 when absent, giving no paths; with 3 the paths end in
            // house/0.png, house/1.png and house/2.png.
            for (int i = 0; i < bundle.getInt("picNum"); i++) {
                paths.add(getFilesDir() + "/ningbo/picture/house/" + i + ".png");
            }
        } else if (bundle.containsKey("shouhuoSignture")) {
            paths.add(getFilesDir() + "/ningbo/picture/driver.png");
        }
        LinearLayout pictures = findViewById(R.id.ll_picture);
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // decodeFile returns null for a missing or unreadable file, so that picture is skipped
            // and no empty view is added.
            if (bitmap != null) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                pictures.addView(imageView);
            }
        }
    }
}
