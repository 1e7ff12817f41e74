/*
 * Boolean callback for a dialog choice. On true, it adds the error's tag to the stored
 * "ignored_dialogs" preference list. In every case, it then forwards the choice to the wrapped
 * callback, if there is one.
 */
package app.preview.listeners;

import android.view.ViewGroup;

import app.preset.PreviewError;

import app.util.PreferenceHelper;

import kotlin.collections.CollectionsKt;

import com.pritabex.camy.widget.PreviewOverlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 다이얼로그 무시 설정을 처리하는 콜백.
 * true 를 받으면 다시 표시하지 않음을 저장합니다.
 */
public final class IgnoreDialogCallback extends Lambda implements Function1 {
    public final PreviewOverlayLayout overlay;
    public final PreviewError dialogItem;
    public final Function1<Boolean, Unit> callback;

    public IgnoreDialogCallback(PreviewOverlayLayout overlay, PreviewError dialogItem,
                         Function1<? super Boolean, Unit> callback) {
        super(1);
        this.overlay = overlay;
        this.dialogItem = dialogItem;
        this.callback = (Function1<Boolean, Unit>)(callback);
    }

    @Override
    public Object invoke(Object o) {
        boolean ignore = ((Boolean) o).booleanValue();
        if (ignore) {
            ViewGroup viewGroup = overlay;
            PreviewError error = this.dialogItem;
            int noPriority = PreviewOverlayLayout.NO_PRIORITY;
            List list = PreferenceHelper.getListSharedPreference(viewGroup.getContext(), "ignored_dialogs");
            // LinkedHashSet drops a duplicate tag but keeps the stored order, so confirming the
            // same dialog twice leaves one entry; for example, [a, b] plus b stays [a, b].
            Collection set = new LinkedHashSet(list);
            set.add(error.tag);
            List list1 = CollectionsKt.toList(set);
            // The whole list is written back under the same key, replacing the previous value.
            PreferenceHelper.setListSharedPreference(viewGroup.getContext(), "ignored_dialogs", list1);
        }
        // This runs after the preference write, so the wrapped callback sees the updated ignore
        // list, and it gets false choices too.
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke((Boolean) ignore);
        }
        return Unit.INSTANCE;
    }
}
