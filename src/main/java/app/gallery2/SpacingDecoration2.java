/*
 * Passes the given spacing as the third of SpacingItemDecoration's four constructor arguments,
 * with zero for the other three.
 */
package app.gallery2;

public final class SpacingDecoration2 extends SpacingItemDecoration {
    public SpacingDecoration2(int spacing) {
        super(0, 0, spacing, 0);
    }
}
