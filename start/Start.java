/*
 * Launches the app to be looked at rather than checked. It renders the login screen to a PNG under
 * target/start, signs in, then builds whatever screen the login started and renders that too.
 * ScreenTest supplies the server and waitFor. The fixed qualifiers give each run the same screen
 * size, and native graphics mode lets Canvas drawing produce real pixels.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.ScreenTest;
import com.TorleVo.nbgApp.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: runs the backend stand-in, opens the launcher (the login screen) under Robolectric
 * and saves a picture of it, then signs in with the account given by -Daccount (default admin,
 * password 123456) and saves a picture of the main screen. Run with mvn -Pstart test.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp-xhdpi")
public class Start extends ScreenTest {

    @Test
    public void start() throws IOException {
        System.out.println("backend stand-in at " + server.baseUrl());
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        save(login, "login.png");
        ((EditText) login.findViewById(R.id.et_account)).setText(System.getProperty("account", "admin"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", "123456"));
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        Intent main = shadowOf(login).getNextStartedActivity();
        // The next screen is built from the Intent the login itself started, so it gets the same
        // extras as in the app. classOf turns that Intent's component name into the class
        // Robolectric needs.
        Activity mainActivity = Robolectric.buildActivity(classOf(main), main).setup().get();
        // With a condition that is already true, waitFor idles the main looper once, so work the
        // new screen posted runs before the picture is taken.
        waitFor(() -> true);
        save(mainActivity, "main.png");
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The whole window is measured and laid out to the display size before drawing. With
        // w411dp-h800dp at xhdpi (density 2), that is 822 by 1600 pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/start", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
