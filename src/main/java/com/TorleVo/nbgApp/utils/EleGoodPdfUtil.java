/*
 * Renders a one-page cargo handover form as a PDF from an EleGoodShandItem and writes it to a file
 * path. generatePdf opens a page of the given width and height and draws in a fixed order. It
 * draws the text fields first, then the signature images loaded from the app's files folder, then
 * the table grid lines, so lines land on top of any image they cross. All coordinates are fixed
 * and laid out for a table spanning x 10-585 and y 100-650. The identify, faSign and cangSign
 * flags, each compared with "1", together with housePicNum decide which signature images appear.
 */
package com.TorleVo.nbgApp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.util.Log;

import com.TorleVo.nbgApp.application.MyApplication;
import com.TorleVo.nbgApp.bean.query.EleGoodShandItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class EleGoodPdfUtil {
    private Paint titlePaint,subtitlePaint, borderpaint, textPaint;
    private EleGoodShandItem mEleGoodShandItem;
    private String account;
    private String identify;
    private String faSign;
    private String cangSign;
    /**
     * Page size, passed straight to the PdfDocument PageInfo, which measures in PostScript points.
     */
    private int mViewWidth;
    private int mViewHeight;
    private final String TAG = "PdfUtil";
    private String pdfNumber;
    private String mark;
    /**
     * Number of warehouse images to try, named 0.png upward; see drawSignature.
     */
    private int housePicNum;

    public EleGoodPdfUtil(int width, int height, EleGoodShandItem mEleGoodShandItem, String account, String identify, String faSign, String cangSign, String pdfNumber, String mark, int housePicNum) {

        this.mEleGoodShandItem = mEleGoodShandItem;
        mViewWidth = width;
        mViewHeight = height;
        this.account = account;
        this.identify = identify;
        this.faSign = faSign;
        this.cangSign = cangSign;
        this.pdfNumber = pdfNumber;
        this.mark = mark;
        this.housePicNum = housePicNum;

        // The paints are built once here so that generatePdf can draw with them.
        initPaint();

    }

    /**
     * 初始化画笔的参数
     */
    private void initPaint() {

        // Text sizes are 30 for the title, 20 for the subtitle and 18 for the body; fake bold
        // thickens the strokes without needing a bold font.
        titlePaint = new Paint();
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTextSize(30);
        titlePaint.setFakeBoldText(true);


        subtitlePaint = new Paint();
        subtitlePaint.setColor(Color.BLACK);
        subtitlePaint.setTextSize(20);
        subtitlePaint.setFakeBoldText(true);

        //设置线的粗细
        borderpaint = new Paint();
        borderpaint.setStrokeWidth(1.5f);

        //设置字体的大小
        textPaint = new Paint();
        textPaint.setTextSize(18);
        textPaint.setFakeBoldText(true);

    }

    /**
     * 绘制表格
     */
    private void drawBorder(Canvas canvas) {
        if (canvas == null) return;

        //绘制外框
        canvas.drawLine(10, 100, 585, 100, borderpaint);
        canvas.drawLine(10, 100, 10, 650, borderpaint);
        canvas.drawLine(585, 100, 585, 650, borderpaint);
        canvas.drawLine(10, 650, 585, 650, borderpaint);

        //绘制横线
        canvas.drawLine(10, 150, 585, 150, borderpaint);
        // Rows are 50 high except 400-500, which is double height for the 备注 text; the 650 line
        // repeats the outer bottom edge.
        canvas.drawLine(10, 200, 585, 200, borderpaint);
        canvas.drawLine(10, 250, 585, 250, borderpaint);
        canvas.drawLine(10, 300, 585, 300, borderpaint);
        canvas.drawLine(10, 350, 585, 350, borderpaint);
        canvas.drawLine(10, 400, 585, 400, borderpaint);
        canvas.drawLine(10, 500, 585, 500, borderpaint);
        canvas.drawLine(10, 550, 585, 550, borderpaint);
        canvas.drawLine(10, 600, 585, 600, borderpaint);
        canvas.drawLine(10, 650, 585, 650, borderpaint);

        //绘制竖线
        canvas.drawLine(110, 100, 110, 650, borderpaint);
        // Apart from the label column split at x 110, the right half is divided at 297 and 384
        // only in rows 100-150 and 200-400, and at 297 and 394 in row 550-600, matching the second
        // label/value pairs drawn in drawData.
        canvas.drawLine(297, 100, 297, 150, borderpaint);
        canvas.drawLine(384, 100, 384, 150, borderpaint);
        canvas.drawLine(297, 200, 297, 400, borderpaint);
        canvas.drawLine(384, 200, 384, 400, borderpaint);
        canvas.drawLine(297, 550, 297, 600, borderpaint);
        canvas.drawLine(394, 550, 394, 600, borderpaint);
    }

    private void drawData(Canvas canvas) {
        if (canvas == null) return;

        // The heading sits above the table, and pdfNumber follows the No: label at x 423.
        canvas.drawText("示例运输集团",200, 20, subtitlePaint);
        canvas.drawText("货物交接单", 220, 55, titlePaint);
        canvas.drawText("No:", 380, 55, subtitlePaint);
        canvas.drawText(pdfNumber, 423, 55, subtitlePaint);


        // Left labels start at x 20 with values at x 120; right labels start at 307 with values at
        // 394. Each baseline is 10 above its row's bottom line, so row 100-150 uses y 140.
        canvas.drawText("船名",  20, 140, textPaint);
        canvas.drawText(mEleGoodShandItem.getSHIP_NAM(),  120, 140, textPaint);
        canvas.drawText("车牌号码", 307, 140, textPaint);
        // A literal "null" string is drawn as empty text; the getter must not return a Java null
        // here, or equals throws.
        if (mEleGoodShandItem.getMACH_NO().equals("null")) {
            canvas.drawText("",394, 140, textPaint);
        } else {
            canvas.drawText( mEleGoodShandItem.getMACH_NO(), 394, 140, textPaint);
        }
        canvas.drawText("收货单位", 20, 190, textPaint);
        canvas.drawText( mEleGoodShandItem.getCLIENT_NAM(), 120, 190, textPaint);
        canvas.drawText("货名", 20, 240, textPaint);
        canvas.drawText(mEleGoodShandItem.getCARGO_NAM(), 120, 240, textPaint);
        canvas.drawText("规格",  307, 240,  textPaint);
        canvas.drawText( mEleGoodShandItem.getFORMAT(), 394, 240, textPaint);
        canvas.drawText("重量", 307, 290, textPaint);
        if (mEleGoodShandItem.getWEIGHT_WGT().equals("null")) {
            canvas.drawText("",394, 290, textPaint);
        } else {
            canvas.drawText(mEleGoodShandItem.getWEIGHT_WGT(), 394, 290, textPaint);
        }
        canvas.drawText("材质", 307, 340, textPaint);
        if (mEleGoodShandItem.getMATERIAL_COD().equals("null")) {
            canvas.drawText("", 394, 340, textPaint);
        } else {
            canvas.drawText( mEleGoodShandItem.getMATERIAL_COD(), 394, 340, textPaint);
        }
        canvas.drawText("件数", 20, 290, textPaint);
        if (mEleGoodShandItem.getPIECES_NUM().equals("null")) {
            canvas.drawText("",120, 290,  textPaint);
        } else {
            canvas.drawText(mEleGoodShandItem.getPIECES_NUM(), 120, 290, textPaint);
        }
        canvas.drawText("作业过程", 20, 340, textPaint);
        canvas.drawText(mEleGoodShandItem.getWORK_PROC_NAM(), 120, 340, textPaint);
        canvas.drawText("标志", 307, 390, textPaint);
        if (mEleGoodShandItem.getCARGO_MARK().equals("null")) {
            canvas.drawText("", 394, 390, textPaint);
        } else {
            canvas.drawText(mEleGoodShandItem.getCARGO_MARK(), 394, 390, textPaint);
        }
        canvas.drawText("作业场地", 20, 390, textPaint);
        canvas.drawText(mEleGoodShandItem.getYARD_LOC_NAM(), 120, 390, textPaint);
        canvas.drawText("备注", 20, 450, textPaint);
        // mark goes into the double-height row 400-500.
        canvas.drawText(mark, 120, 450, textPaint);

        canvas.drawText("证件号码", 20, 540, textPaint);
        if (mEleGoodShandItem.getBANDING_SFZ().equals("null")) {
            canvas.drawText("",120, 540, textPaint);
        } else {
            canvas.drawText( mEleGoodShandItem.getBANDING_SFZ(),120, 540, textPaint);
        }
        canvas.drawText("收货人签名", 20, 590, textPaint);
        canvas.drawText("发货人签名", 307, 590, textPaint);

        canvas.drawText("仓库签名", 20, 640, textPaint);
        // WORK_DTE must be at least 10 characters laid out like yyyy-MM-dd. Characters 0-3, 5-6
        // and 8-9 become year, month and day, and the separators are dropped. The line is drawn at
        // y 670, below the table's bottom edge, and is followed by CLASS_NAM.
        canvas.drawText( mEleGoodShandItem.getWORK_DTE().substring(0, 4) + "年" + mEleGoodShandItem.getWORK_DTE().substring(5, 7) + "月" + mEleGoodShandItem.getWORK_DTE().substring(8, 10) + "日" + mEleGoodShandItem.getCLASS_NAM(), 380, 670, textPaint);

    }

    private String formatDate(int year, int month, int day) {
        // Month and day are zero-padded to two digits and nothing follows the day; for example,
        // month 3 and day 5 give 年03月05 after the year.
        return year + "年" + String.format(Locale.getDefault(), "%02d月%02d", month, day);
    }

    private void drawSignature(Canvas canvas){

        // Warehouse images i.png are drawn only when cangSign is "1" and the file decodes. Only i
        // 0-4 have a slot, at x 120, 220, 320, 420 and 520 in the row starting at y 600. Higher
        // indexes fall through the switch, and each image is fitted within 200x140.
        if (housePicNum>0 && cangSign.equals("1")) {
            for (int i = 0; i < housePicNum; i++) {
                Bitmap house = BitmapFactory.decodeFile(MyApplication.getInstance().getFilesDir() + "/ningbo/picture/house/"+i+".png");
                if (house == null) continue;
                switch (i) {
                    case 0:
                        canvas.drawBitmap(imageCompress(house,200,140), 120, 600, textPaint);
                        break;
                    case 1:
                        canvas.drawBitmap(imageCompress(house,200,140), 220, 600, textPaint);

                        break;
                    case 2:
                        canvas.drawBitmap(imageCompress(house,200,140), 320, 600, textPaint);

                        break;
                    case 3:
                        canvas.drawBitmap(imageCompress(house,200,140), 420, 600, textPaint);
                        break;
                    case 4:
                        canvas.drawBitmap(imageCompress(house,200,140), 520, 600, textPaint);
                        break;
                }
            }
        }

        // Both images are read from fixed names under the files folder; decodeFile yields null for
        // a missing or unreadable file, and that image is then skipped.
        Bitmap bitmapIdentify = BitmapFactory.decodeFile(MyApplication.getInstance().getFilesDir() + "/ningbo/picture/driver.png");
        Bitmap bitmapFahuo = BitmapFactory.decodeFile(MyApplication.getInstance().getFilesDir() + "/ningbo/picture/fahuo.png");
        // The shipper image goes into the 发货人签名 cell that starts at x 394, y 550, scaled to fit
        // 120x90.
        if (faSign.equals("1") && bitmapFahuo!=null){
            canvas.drawBitmap(imageCompress(bitmapFahuo,120,90), 400, 555,  textPaint);//把bitmap绘制到画布上的某个点
        }
        // The driver image lands in the receiver-signature value cell at x 120, y 550, and is
        // drawn after the warehouse images, so it covers them where they overlap.
        if (identify.equals("1") && bitmapIdentify!=null)  {
            canvas.drawBitmap(imageCompress(bitmapIdentify,200,140), 120, 550,  textPaint);//把bitmap绘制到画布上的某个点
        }
    }

    //bitmap压缩：逐步缩小，直到宽高都不超过给定值
    public Bitmap imageCompress( Bitmap bmp,int maxWidth,int maxHeight) {
        // A bitmap that already fits is returned as the same object without any copy.
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Matrix matrix = new Matrix();
        Bitmap resizeBitmap = bmp;
        int newWidth = width;
        int newHeight = height;
        int percent = 100;
        // Each pass adds a scale of percent/100 to the same matrix and rescales the original bmp,
        // so the factors multiply: 1.0, 0.9, 0.72, 0.504, 0.3024 and so on. The first pass only
        // makes a full-size copy. For example, with a limit of 200x140 a 400x300 image goes
        // through 400x300, 360x270, 288x216, about 202x151, then about 121x91, where the loop
        // stops.
        while (newWidth > maxWidth || newHeight > maxHeight) {
            //缩放叠加在同一个matrix上
            matrix.postScale((float) (percent * width * 0.01 / width), (float) (percent * height * 0.01 / height));
            //产生缩放后的Bitmap对象
            resizeBitmap = Bitmap.createBitmap(bmp,0,0,width,height,matrix,true);
            newWidth = resizeBitmap.getWidth();
            newHeight = resizeBitmap.getHeight();
            percent -= 10;
        }
        // The log shows height before width.
        Log.i("bitMap", "图片比例：" + newHeight + "x" + newWidth);
        return resizeBitmap;
    }


    //使用PdfDocument和Canvas 保存到文件
    public void generatePdf(String path) {
        // The start and end timestamps in the log bracket the export time.
        Log.e(TAG, "start " + System.currentTimeMillis());
        // A null path skips the whole export.
        if (path == null) {
            return;
        }
        PdfDocument document = new PdfDocument();
        // The page number in PageInfo is 2, and only this one page is ever started.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo
                .Builder(mViewWidth, mViewHeight, 2)
                .create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        drawData(canvas);

        drawSignature(canvas);

        drawBorder(canvas);


        // finishPage has to come before writeTo.
        document.finishPage(page);

        File file = new File(path);
        // mkdirs creates every missing parent and also a folder at path itself. The delete below
        // removes that empty folder and leaves the parents, so FileOutputStream can create the
        // file. An existing file at path is deleted the same way and written again.
        if (!file.exists()) {
            boolean result = file.mkdirs();
            if (result) {
                System.out.println(1);
            } else {
                System.out.println(0);
            }
        }
        if (file.exists()) {
            file.delete();
        }

        // A write failure is printed and not rethrown, and document.close still runs afterwards.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            document.writeTo(fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        document.close();
        Log.e(TAG, "end " + System.currentTimeMillis());
    }

}
