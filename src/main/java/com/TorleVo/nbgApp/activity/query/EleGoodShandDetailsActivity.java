/*
 * Renders the first page of a fixed PDF file into a bitmap at twice the page size and shows it in
 * the image view. A missing or unreadable file gives a toast instead.
 */
package com.TorleVo.nbgApp.activity.query;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.activity.baseActivity.BaseTitleActivity;
import com.TorleVo.nbgApp.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 交接单: shows the page of the PDF EleGoodShandInfoActivity wrote to ningbo/good/shand.pdf in the
 * app's files.
 */
public class EleGoodShandDetailsActivity extends BaseTitleActivity {

    @Override
    public int onGetLayoutId() {
        return R.layout.activity_ele_good_shand_details;
    }

    @Override
    public int onGetTitleId() {
        return R.string.ele_good_shand_pdf;
    }

    @Override
    public void onInitView() {
    }

    @Override
    public void onInitData() {
        // The renderer takes ownership of the file descriptor and closes it when the try block
        // closes the renderer.
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(
                new File(getFilesDir() + "/ningbo/good/shand.pdf"), ParcelFileDescriptor.MODE_READ_ONLY))) {
            PdfRenderer.Page page = renderer.openPage(0);
            // Page sizes are in points, and doubling gives a sharper image. For example, a 595 by
            // 842 page becomes a 1190 by 1684 bitmap, about 8 MB at four bytes a pixel.
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
            // render draws only the page's content, so the white fill gives the page its
            // background instead of transparency.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // The page has to be closed before the renderer is closed at the end of the try block.
            page.close();
            ((ImageView) findViewById(R.id.iv_pdf)).setImageBitmap(bitmap);
        } catch (IOException e) {
            ToastUtils.ToastMessage("交接单打开失败");
        }
    }
}
