/*
 * One clause's web page (extras clause_detail_index/title/url/is_checked). "Agree" returns the
 * index with RESULT_OK (ActivityClickDispatcher 0); back closes (ActivityClickListener 0).
 */
package com.pritabex.camy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActivityClickDispatcher;
import app.ui.ActivityClickListener;

public final class ClauseDetailActivity extends AppCompatActivity {
    public int clauseIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause_detail);
        clauseIndex = getIntent().getIntExtra("clause_detail_index", -1);
        ((TextView) findViewById(R.id.tv_clause_detail_title)).setText(getIntent().getStringExtra("clause_detail_title"));
        String url = getIntent().getStringExtra("clause_detail_url");
        if (url != null) {
            ((WebView) findViewById(R.id.web_view)).loadUrl(url);
        }
        View agree = findViewById(R.id.tv_clause_detail_agree);
        // An already checked clause needs no "agree".
        agree.setVisibility(getIntent().getBooleanExtra("clause_detail_is_checked", false) ? View.GONE : View.VISIBLE);
        agree.setOnClickListener(new ActivityClickDispatcher(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(this, 0));
    }
}
