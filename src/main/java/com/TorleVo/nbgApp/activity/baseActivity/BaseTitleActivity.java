package com.TorleVo.nbgApp.activity.baseActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.TorleVo.nbgApp.R;

/**
 * Base of the app's screens. onCreate sets the layout from onGetLayoutId(), shows the title from
 * onGetTitleId() in the action bar with a back arrow, then runs onInitView() and onInitData().
 * A title of 0 or R.string.noTitle hides the bar: the layout then carries its own tv_back.
 * A view tv_back, where the layout has one, finishes the screen unless the screen sets its own
 * listener.
 */
public abstract class BaseTitleActivity extends AppCompatActivity {

    public abstract int onGetLayoutId();

    public abstract int onGetTitleId();

    public abstract void onInitView();

    public abstract void onInitData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onGetLayoutId());
        int titleId = onGetTitleId();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (titleId == 0 || titleId == R.string.noTitle) {
                actionBar.hide();
            } else {
                actionBar.setTitle(titleId);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        View back = findViewById(R.id.tv_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        onInitView();
        onInitData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
