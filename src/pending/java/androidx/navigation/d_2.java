/*
 * Keeps one navigation entry: a destination, its arguments, a UUID and the holder of per-entry
 * stores. It owns r, created with this and returned by h(), and the controller s, whose b is
 * returned by p(). a() sets r to whichever of two states has the lower ordinal: u, taken from the
 * owner passed in, and v, a cap starting at RESUMED. s0() lazily creates one f0_2 per UUID in the
 * holder w, so entries with the same UUID share a store.
 */
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.g0_2;

import java.util.UUID;

public final class d_2 implements androidx.lifecycle.m_2, g0_2, androidx.savedstate.d_2 {

    public Bundle q;

    public e_2 w;

    public androidx.lifecycle.g_2.c_2 u;

    public final h_2 e;

    public final UUID t;

    public final androidx.lifecycle.n_2 r;

    public androidx.lifecycle.g_2.c_2 v;

    public final androidx.savedstate.c_2 s;


    /**
     * Uses a fresh random UUID and no saved state, so every entry made here gets its own store in
     * s0().
     */
    public d_2(Context context, h_2 destination, Bundle arguments, androidx.lifecycle.m_2 lifecycleOwner, e_2 viewModels) {
        this(context, destination, arguments, lifecycleOwner, viewModels, UUID.randomUUID(), null);
    }

    public void a() {
        // Takes the lower ordinal of u and v; when both are equal v is passed, which is the same
        // state.
        if (this.u.ordinal() < this.v.ordinal()) {
            this.r.j(this.u);
        } else {
            this.r.j(this.v);
        }
    }

    @Override
    public final androidx.lifecycle.g_2 h() {
        return this.r;
    }

    @Override
    public final androidx.savedstate.b_2 p() {
        return this.s.b;
    }

    @Override
    public final f0_2 s0() {
        e_2 viewModels = this.w;
        if (viewModels != null) {
            UUID backStackEntryId = this.t;
            // The first call for this UUID creates and records the store; later calls, and any
            // entry sharing the UUID, get that same instance.
            f0_2 viewModelStore = viewModels.c.get(backStackEntryId);
            if (viewModelStore == null) {
                f0_2 newViewModelStore = new f0_2();
                viewModels.c.put(backStackEntryId, newViewModelStore);
                return newViewModelStore;
            }
            return viewModelStore;
        }
        // Reached only when w is null, because no holder was given to the constructor.
        throw new IllegalStateException("You must call setViewModelStore() on your NavHostController before accessing the ViewModelStore of a navigation graph.");
    }


    public d_2(Context context, h_2 destination, Bundle arguments, androidx.lifecycle.m_2 lifecycleOwner, e_2 viewModels, UUID id, Bundle savedState) {
        // r and s are created before the other fields, and controller.a gets savedState, which is
        // null when the shorter constructor is used.
        this.r = new androidx.lifecycle.n_2(this);
        androidx.savedstate.c_2 controller = new androidx.savedstate.c_2(this);
        this.s = controller;
        this.u = androidx.lifecycle.g_2.c_2.CREATED;
        this.v = androidx.lifecycle.g_2.c_2.RESUMED;
        this.t = id;
        this.e = destination;
        this.q = arguments;
        this.w = viewModels;
        controller.a(savedState);
        if (lifecycleOwner != null) {
            // u starts as CREATED and stays so when no owner is given; otherwise it copies the
            // owner's current state from h().b().
            this.u = lifecycleOwner.h().b();
        }
    }
}
