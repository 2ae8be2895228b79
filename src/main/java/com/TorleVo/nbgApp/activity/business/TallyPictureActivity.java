/*
 * Fetches the damage pictures of one tally, identified by the tally number of the EleGoodShandItem
 * extra, and adds each present picture as an ImageView to the picture layout. The request sends
 * the stored token as the hdTokenId header. On code "99" the first row of obj["1"] is read and its
 * six picture fields are decoded in order.
 */
package com.TorleVo.nbgApp.activity.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.bean.query.EleGoodShandItem;
import com.TorleVo.nbgApp.utils.JsonUtil;
import com.TorleVo.nbgApp.utils.ProjectUrl;
import com.TorleVo.nbgApp.utils.SharedPreferencesHelper;
import com.TorleVo.nbgApp.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

/**
 * 理货照片: the damage pictures DAM_PIC1..6 (Base64, "null" for none) of the tally of the
 * "EleGoodShandItem" extra.
 */
public class TallyPictureActivity extends BaseTitleActivity {

    private LinearLayout mPictureLl;

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_pictures;
    }

    @Override
    public int onGetTitleId() {
        return R.string.tally_picture;
    }

    @Override
    public void onInitView() {
        // Starts empty; images are added only by the response handler set up in onInitData.
        mPictureLl = findViewById(R.id.ll_picture);
    }

    @Override
    public void onInitData() {
        EleGoodShandItem item = (EleGoodShandItem) getIntent().getSerializableExtra("EleGoodShandItem");
        String token = SharedPreferencesHelper.getInstance(getApplicationContext()).getString("hdTokenId");
        OkHttpUtils.post().addHeader("hdTokenId", token).url(ProjectUrl.eleGoodPicture + "&tallNo=" + item.getTALL_NO())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.ToastMessage(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, Object> map = JsonUtil.jsonToMap(response);
                        // Any code other than "99" counts as a failure: it shows the server
                        // message and adds no picture.
                        if (!map.get("code").equals("99")) {
                            ToastUtils.ToastMessage(map.get("message").toString());
                            return;
                        }
                        // Only the first row of obj["1"] is read, so the response must hold at
                        // least one row.
                        Map<String, Object> row = ((ArrayList<Map<String, Object>>) ((Map) map.get("obj")).get("1")).get(0);
                        // Fields DAM_PIC1 to DAM_PIC6 are visited in order, so the pictures appear
                        // in field order, and a field holding "null" leaves no gap.
                        for (int i = 1; i <= 6; i++) {
                            String picture = row.get("DAM_PIC" + i).toString();
                            if (!picture.equals("null")) {
                                // The Base64 text is decoded with the DEFAULT flags, and the
                                // resulting bytes are then decoded as an image file into a Bitmap.
                                byte[] bytes = Base64.decode(picture, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                ImageView imageView = new ImageView(TallyPictureActivity.this);
                                // Lets the view resize its bounds to keep the picture's aspect
                                // ratio.
                                imageView.setAdjustViewBounds(true);
                                imageView.setImageBitmap(bitmap);
                                mPictureLl.addView(imageView);
                            }
                        }
                    }
                });
    }
}
