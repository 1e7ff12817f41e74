/*
 * Shows a list dialog anchored to the bottom of the screen. onCreateDialog inflates dialog_bottom,
 * binds every required child into BottomDialogBinding and builds the AlertDialog. onCreateView
 * then fills the title, list and buttons from dialogData. It reads binding, which only
 * onCreateDialog assigns, so the dialog must be built first. List-row clicks reach clickListener
 * with code 99 and the row position. Button clicks reach it with their tag, 1 for left and 2 for
 * right. Without a listener, a button click runs q0 directly.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import com.pritabex.camy.R;

import app.gallery2.OnItemClickListener;

import app.gallery2.ListDialogAdapter;

import databinding.DialogBodyListBinding;
import databinding.ItemGalleryThumbnailGroup3Binding;

import databinding.BottomDialogBinding;

public final class BottomListDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Null until onCreateDialog has found all required children; only that method assigns it.
     */
    public BottomDialogBinding binding;


    @SuppressLint({"SetJavaScriptEnabled", "ResourceType"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If dialogData is missing or the title is empty, the title row is hidden rather than
        // shown blank.
        String strTitle = dialogData == null ? null : dialogData.title;
        List<CustomDialogListItem> listItems = dialogData == null ? null : dialogData.listItems;
        if (strTitle == null || strTitle.length() == 0) {
            binding.titleBinding.getRoot().setVisibility(View.GONE);
        } else {
            binding.titleBinding.getRoot().setVisibility(View.VISIBLE);
            binding.titleBinding.titleText.setText(strTitle);
        }
        ListDialogAdapter adapter = new ListDialogAdapter(requireContext());
        // Row clicks do not run p0 here; they only go to clickListener, so the listener decides
        // what follows. If no listener is set, the click does nothing.
        adapter.listener = new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int position) {
                ProgressListener progressListener = clickListener;
                if (progressListener != null) {
                    // 99 marks a click on a list item
                    progressListener.onUpdate(BottomListDialog.this, 99, false, position);
                }
            }
        };
        // setItems receives null whenever dialogData or its list is missing.
        binding.bodyListBinding.recyclerView.setAdapter(adapter);
        adapter.submitList(listItems);
        // The list body is made visible every time, even when there are no items.
        binding.bodyListBinding.root.setVisibility(View.VISIBLE);


        // 버튼 타이틀이 없으면 해당 버튼을 안보이게 해준다.
        String strBottomLeftBtnTitle = dialogData == null ? null : dialogData.leftButtonTitle;
        String strBottomRightBtnTitle = dialogData == null ? null : dialogData.rightButtonTitle;
        // A button gets this as its click listener, and a tag, only when it has a title. onClick
        // later reads the tag back as the click code.
        if (strBottomLeftBtnTitle == null || strBottomLeftBtnTitle.length() == 0) {
            binding.leftButton.setVisibility(View.GONE);
        } else {
            binding.leftButton.setText(strBottomLeftBtnTitle);
            binding.leftButton.setVisibility(View.VISIBLE);
            binding.leftButton.setOnClickListener(this);
            binding.leftButton.setTag(Integer.valueOf(1));
        }
        if (strBottomRightBtnTitle == null || strBottomRightBtnTitle.length() == 0) {
            binding.rightButton.setVisibility(View.GONE);
        } else {
            binding.rightButton.setText(strBottomRightBtnTitle);
            binding.rightButton.setVisibility(View.VISIBLE);
            binding.rightButton.setOnClickListener(this);
            binding.rightButton.setTag(Integer.valueOf(2));
        }
        // Example: left title "Cancel" and an empty right title give left VISIBLE and right GONE,
        // so the row is VISIBLE. Two empty titles give GONE, so no empty strip is left under the
        // list.
        int visibility = binding.leftButton.getVisibility() == View.VISIBLE || binding.rightButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
        binding.bottomButtonsLayout.setVisibility(visibility);
        FrameLayout root = binding.root;
        return root;
    }


    @Override
    public void onClick(@Nullable View view) {
        // With a listener, the click code is the view's tag: 1 for left, 2 for right, or -1 when
        // the view or its tag is null. For buttons the last argument is always 0.
        if (clickListener != null) {
            Integer tag = (Integer) (view == null ? null : view.getTag());
            int clickItem = -1;
            if (tag != null) {
                clickItem = tag;
            }
            clickListener.onUpdate(this, clickItem, false, 0);
        } else {
            // An IllegalStateException from q0 is caught and ignored, so the click simply has no
            // effect in that state.
            try {
                super.dismiss();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    /**
     * Every listener in this package calls this first. It runs q0(false, false) and drops any
     * IllegalStateException, so listeners need no try block of their own.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException ignored) {
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The root is inflated without a parent because builder.setView attaches it later.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.dialog_bottom, null, false);
        // i always holds the ID being looked up, so the exception at the end names the first child
        // that was missing.
        int i = R.id.bodyListLayout;
        View view = ViewBindings.findChildViewById(root, R.id.bodyListLayout);
        if (view != null) {
            DialogBodyListBinding bodyListBinding = DialogBodyListBinding.bind(view);
            i = R.id.cl_body;
            ConstraintLayout clBody = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_body);
            if (clBody != null) {
                i = R.id.cl_bottom_buttons;
                ConstraintLayout clBottomButtons = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_bottom_buttons);
                if (clBottomButtons != null) {
                    i = R.id.cl_title_text;
                    View view1 = ViewBindings.findChildViewById(root, R.id.cl_title_text);
                    if (view1 != null) {
                        ItemGalleryThumbnailGroup3Binding titleBinding = ItemGalleryThumbnailGroup3Binding.bind(view1);
                        i = R.id.guideline_buttons_left;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_buttons_left);
                        if (guideline != null) {
                            i = R.id.guideline_buttons_right;
                            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_buttons_right);
                            if (guideline1 != null) {
                                i = R.id.tv_dialog_left_button;
                                TextView leftButton = (TextView) ViewBindings.findChildViewById(root, R.id.tv_dialog_left_button);
                                if (leftButton != null) {
                                    i = R.id.tv_dialog_right_button;
                                    TextView rightButton = (TextView) ViewBindings.findChildViewById(root, R.id.tv_dialog_right_button);
                                    if (rightButton != null) {
                                        // binding is assigned only once all nine views have been
                                        // found.
                                        binding = new BottomDialogBinding((FrameLayout) root, bodyListBinding, clBody, clBottomButtons, titleBinding, guideline, guideline1, leftButton, rightButton);
                                        boolean defaultCanceledOnTouchOutside = false;
                                        Context context = requireContext();
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_BottomDialog);

                                        builder.setView(binding.root);
                                        // u0 receives dialogData.cancelable, or true when there is
                                        // no dialogData.
                                        setCancelable(this.dialogData == null ? true : this.dialogData.cancelable);
                                        Dialog dialog = builder.create();
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // Color 0 makes the window background transparent. -1
                                            // and -2 are MATCH_PARENT width and WRAP_CONTENT
                                            // height, so the dialog spans the full width at the
                                            // bottom.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                            window.setLayout(-1, -2);
                                            window.setGravity(Gravity.BOTTOM);
                                            window.getAttributes().windowAnimations = R.style.AppTheme_BottomDialogAnimation;
                                        }
                                        // Here the default without dialogData is false, unlike the
                                        // default of true for cancelable.
                                        dialog.setCanceledOnTouchOutside(this.dialogData == null ? defaultCanceledOnTouchOutside : this.dialogData.canceledOnTouchOutside);

                                        return dialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. Example: bodyListLayout is found but cl_body is not,
        // so i is R.id.cl_body and the message names cl_body.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }


    /**
     * Returns early if the manager already holds a fragment under tag, so repeated calls do not
     * show a second copy. An IllegalStateException from super.v0 is swallowed, and the dialog is
     * then simply not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment existing = manager.findFragmentByTag(tag);
        if (existing != null) {
            return;
        }

        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }

}
