// Stub for appcompat MenuPresenter.Callback under its shrunk name
package n;

public interface w_2 {
    boolean g(l_2 menu);

    void a(l_2 menu, boolean allMenusAreClosing);
}
