/*
 * Terms gate shown until the current clause version is agreed: lists the required clauses
 * (ClauseRequestCoroutine, once remote config is fetched), opens a clause's page
 * (ClauseDetailActivity, whose "agree" checks the row through ActionDispatcher 7), select-all
 * (ClickDispatcher 0) and "Agree" (ClickRouter 0, RESULT_OK back to MainActivity).
 */
package com.pritabex.camy;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionDispatcher;
import app.dialog.ProgressDialogFragment;
import app.gallery2.ClauseAgreementAdapter;
import app.ui.ClauseRequestCoroutine;
import app.ui.ClickDispatcher;
import app.ui.ClickRouter;
import app.viewmodel.FlowViewModel;

import kotlinx.coroutines.BuildersKt;

public final class ClauseAgreementActivity extends AppCompatActivity implements ClauseAgreementAdapter.ClauseListener {
    public static final int REQUEST_CODE = 0;

    public FlowViewModel clauseViewModel;
    public ClauseAgreementAdapter clauseListAdapter;
    public ProgressDialogFragment progressDialog;
    public ActivityResultLauncher<Intent> clauseDetailLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause_agreement);
        clauseDetailLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ActionDispatcher(this, 7));
        clauseViewModel = new ViewModelProvider(this).get(FlowViewModel.class);
        clauseListAdapter = new ClauseAgreementAdapter(this);
        clauseListAdapter.listener = this;
        RecyclerView list = findViewById(R.id.rv_clause_list);
        list.setAdapter(clauseListAdapter);
        findViewById(R.id.tv_clause_select_all).setOnClickListener(new ClickDispatcher(this, 0));
        findViewById(R.id.tv_clause_agree).setOnClickListener(new ClickRouter(this, 0));
        progressDialog = new ProgressDialogFragment();
        progressDialog.show(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new ClauseRequestCoroutine(this).requestClause(continuation));
    }

    @Override
    public void openClauseDetail(Intent intent) {
        clauseDetailLauncher.launch(intent);
    }

    /** "Agree" is enabled once every required clause is checked. */
    @Override
    public void onSelectionChanged(boolean isAllEssentialChecked, boolean isAllChecked) {
        findViewById(R.id.tv_clause_agree).setEnabled(isAllEssentialChecked);
        findViewById(R.id.tv_clause_select_all).setSelected(isAllChecked);
    }
}
