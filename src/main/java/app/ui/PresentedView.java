package app.ui;

/**
 * 뷰-프레젠터 계약: 뷰가 자신의 프레젠터 참조를 보유
 */
public interface PresentedView {
    /**
     * The presenter is typed as Object, so callers have to cast it.
     */
    Object getPresenter();
    void setPresenter(Object presenter);
}
