/*
 * Read-only list of the clauses (drawer "terms"): ClauseInfoLoader fills it once remote config is
 * fetched; a row opens its page (ClauseDetailActivity); back closes (ViewClickDispatcher 0).
 */
package com.pritabex.camy;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ProgressDialogFragment;
import app.gallery2.ClauseAgreementAdapter;
import app.ui.ClauseInfoLoader;
import app.ui.ViewClickDispatcher;
import app.viewmodel.FlowViewModel;

import kotlinx.coroutines.BuildersKt;

public final class ClauseInfoActivity extends AppCompatActivity implements ClauseAgreementAdapter.ClauseListener {
    public static final int INIT_FLAG = 0;

    public FlowViewModel viewModel;
    public ClauseAgreementAdapter clauseListAdapter;
    public ProgressDialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause_info);
        viewModel = new ViewModelProvider(this).get(FlowViewModel.class);
        clauseListAdapter = new ClauseAgreementAdapter(this);
        clauseListAdapter.listener = this;
        RecyclerView list = findViewById(R.id.rv_clause_list);
        list.setAdapter(clauseListAdapter);
        findViewById(R.id.iv_back).setOnClickListener(new ViewClickDispatcher(this, 0));
        loadingDialog = new ProgressDialogFragment();
        loadingDialog.show(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new ClauseInfoLoader(this).load(continuation));
    }

    @Override
    public void openClauseDetail(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onSelectionChanged(boolean isAllEssentialChecked, boolean isAllChecked) {
    }
}
