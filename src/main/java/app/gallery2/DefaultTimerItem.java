/*
 * Spacing decoration that passes the given spacing as the fourth value, with the other three set
 * to zero.
 */
package app.gallery2;

public final class DefaultTimerItem extends SpacingItemDecoration {
    public DefaultTimerItem(int spacing) {
        super(0, 0, 0, spacing);
    }
}
