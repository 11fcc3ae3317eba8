/*
 * Binds the main header layout, rooted at a RelativeLayout, to twenty-five typed fields through
 * the single static bind factory; callers inflate the layout themselves and pass its root in. bind
 * looks up twenty-three required children by ID in a fixed order, casts the root, and hands
 * everything to the constructor, which only stores the references. The root is handed over twice,
 * so rootView and rootLayout name the same object. A child that is absent, or present with another
 * view class, stops construction before any binding exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;

/**
 * 메인 헤더 영역의 ViewBinding을 제공하는 클래스입니다.
 * 다음과 같은 UI 요소를 포함합니다:
 * - 검색 박스 (검색 아이콘, 이미지, 텍스트)
 * - 장바구니 아이콘 및 알림 아이콘
 * - 로고 이미지 또는 lottie 애니메이션
 * - 이벤트 헤더 (이미지, lottie 또는 비디오)
 * - 사이드 다운 화살표
 */
public final class MainHeaderBinding implements ViewBinding {
  /**
   * 헤더 뷰의 루트 컨테이너. RelativeLayout으로 구성됩니다.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * 배너 딤(어두운) 처리 뷰입니다.
   */
  @NonNull
  public final View bannerDimView;

  /**
   * 장바구니 개수 텍스트뷰입니다.
   */
  @NonNull
  public final TextView cartCountText;

  /**
   * 장바구니 아이콘 이미지입니다.
   */
  @NonNull
  public final ImageView cartIcon;

  /**
   * 장바구니 컨테이너입니다.
   */
  @NonNull
  public final ConstraintLayout headerCartContainer;

  /**
   * 검색 박스 컨테이너입니다.
   */
  @NonNull
  public final RelativeLayout headerLotteOnSearchContainer;

  /**
   * 알림 점 이미지입니다.
   */
  @NonNull
  public final ImageView headerNotiDotImageView;

  /**
   * 알림 아이콘 이미지입니다.
   */
  @NonNull
  public final ImageView headerNotiImageView;

  /**
   * 검색 아이콘 이미지입니다.
   */
  @NonNull
  public final ImageView headerSearchIcon;

  /**
   * 검색 박스 이미지입니다.
   */
  @NonNull
  public final ImageView headerSearchImage;

  /**
   * 검색어 텍스트입니다.
   */
  @NonNull
  public final ExcludeFontPaddingTextView headerSearchText;

  /**
   * 루트 컨테이너와 같은 뷰입니다.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * 장바구니 영역입니다.
   */
  @NonNull
  public final FrameLayout mainCartBox;

  /**
   * 이벤트 헤더 lottie 애니메이션입니다.
   */
  @NonNull
  public final LottieAnimationView mainEventHeader;

  /**
   * 이벤트 헤더의 광고 표시 텍스트입니다.
   */
  @NonNull
  public final TextView mainEventHeaderAdIcon;

  /**
   * 이벤트 헤더 동영상 재생을 위한 ExoPlayerView입니다.
   */
  @NonNull
  public final ExoPlayerView mainEventHeaderExoPlayerView;

  /**
   * 이벤트 헤더 이미지 뷰입니다.
   */
  @NonNull
  public final ImageView mainEventHeaderImageView;

  /**
   * 이벤트 헤더 컨테이너입니다.
   */
  @NonNull
  public final ConstraintLayout mainEventHeaderView;

  /**
   * 헤더 상단 콘텐츠 영역입니다.
   */
  @NonNull
  public final RelativeLayout mainHeaderViewTopContent;

  /**
   * 로고 이미지입니다.
   */
  @NonNull
  public final ImageView mainLogoImage;

  /**
   * 로고 이미지 컨테이너입니다.
   */
  @NonNull
  public final RelativeLayout mainLogoImageContainer;

  /**
   * 로고 lottie 애니메이션 뷰입니다.
   */
  @NonNull
  public final LottieAnimationView mainLogoLottieView;

  /**
   * 알림 영역입니다.
   */
  @NonNull
  public final FrameLayout mainNotiBox;

  /**
   * 사이드 다운 화살표입니다.
   */
  @NonNull
  public final ImageView mallMoveSideDownArrow;

  /**
   * 화살표를 감싸는 상위 컨테이너입니다.
   */
  @NonNull
  public final RelativeLayout mallMoveSideDownArrowBox;

  /**
   * Parameter order mirrors field order, and neighbours often share a type, such as the four
   * ImageViews from headerNotiDotImageView to headerSearchImage, so swapped arguments would
   * compile and silently bind the wrong views; bind passes them in this exact order.
   */
  public MainHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View bannerDimView,
      @NonNull TextView cartCountText, @NonNull ImageView cartIcon,
      @NonNull ConstraintLayout headerCartContainer, @NonNull RelativeLayout headerLotteOnSearchContainer,
      @NonNull ImageView headerNotiDotImageView, @NonNull ImageView headerNotiImageView,
      @NonNull ImageView headerSearchIcon, @NonNull ImageView headerSearchImage,
      @NonNull ExcludeFontPaddingTextView headerSearchText, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout mainCartBox, @NonNull LottieAnimationView mainEventHeader,
      @NonNull TextView mainEventHeaderAdIcon, @NonNull ExoPlayerView mainEventHeaderExoPlayerView,
      @NonNull ImageView mainEventHeaderImageView, @NonNull ConstraintLayout mainEventHeaderView,
      @NonNull RelativeLayout mainHeaderViewTopContent, @NonNull ImageView mainLogoImage,
      @NonNull RelativeLayout mainLogoImageContainer, @NonNull LottieAnimationView mainLogoLottieView,
      @NonNull FrameLayout mainNotiBox, @NonNull ImageView mallMoveSideDownArrow,
      @NonNull RelativeLayout mallMoveSideDownArrowBox) {
    // Plain assignments with no null checks, so the @NonNull contract rests entirely on the
    // caller.
    this.rootView = rootView;
    this.bannerDimView = bannerDimView;
    this.cartCountText = cartCountText;
    this.cartIcon = cartIcon;
    this.headerCartContainer = headerCartContainer;
    this.headerLotteOnSearchContainer = headerLotteOnSearchContainer;
    this.headerNotiDotImageView = headerNotiDotImageView;
    this.headerNotiImageView = headerNotiImageView;
    this.headerSearchIcon = headerSearchIcon;
    this.headerSearchImage = headerSearchImage;
    this.headerSearchText = headerSearchText;
    // When built by bind this is the same RelativeLayout as rootView, so a change made through
    // either field affects one view.
    this.rootLayout = rootLayout;
    this.mainCartBox = mainCartBox;
    this.mainEventHeader = mainEventHeader;
    this.mainEventHeaderAdIcon = mainEventHeaderAdIcon;
    this.mainEventHeaderExoPlayerView = mainEventHeaderExoPlayerView;
    this.mainEventHeaderImageView = mainEventHeaderImageView;
    this.mainEventHeaderView = mainEventHeaderView;
    this.mainHeaderViewTopContent = mainHeaderViewTopContent;
    this.mainLogoImage = mainLogoImage;
    this.mainLogoImageContainer = mainLogoImageContainer;
    this.mainLogoLottieView = mainLogoLottieView;
    this.mainNotiBox = mainNotiBox;
    this.mallMoveSideDownArrow = mallMoveSideDownArrow;
    this.mallMoveSideDownArrowBox = mallMoveSideDownArrowBox;
  }

  /**
   * Satisfies ViewBinding by returning the root received, which is the object bind cast from its
   * argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the root of an already inflated header layout. Every lookup uses
   * ViewBindings.findChildViewById, which searches the descendants of the given view, and assigns
   * the result to a typed local, so a view of another class under a listed ID fails with
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    // 필수 자식 뷰를 순서대로 찾고, 없으면 해당 ID 이름으로 예외를 던집니다.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID it was
    // seeking; a break is the only way to reach the error lines after the block.
    missingId: {
      id = R.id.bannerDimView;
      // bannerDimView is typed as plain View, so any view class under this ID is accepted.
      View bannerDimView = ViewBindings.findChildViewById(rootView, id);
      if (bannerDimView == null) {
        break missingId;
      }

      id = R.id.cartCountText;
      TextView cartCountText = ViewBindings.findChildViewById(rootView, id);
      if (cartCountText == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.headerCartContainer;
      ConstraintLayout headerCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerCartContainer == null) {
        break missingId;
      }

      id = R.id.headerLotteOnSearchContainer;
      RelativeLayout headerLotteOnSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerLotteOnSearchContainer == null) {
        break missingId;
      }

      id = R.id.headerNotiDotImageView;
      ImageView headerNotiDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerNotiDotImageView == null) {
        break missingId;
      }

      id = R.id.headerNotiImageView;
      ImageView headerNotiImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerNotiImageView == null) {
        break missingId;
      }

      id = R.id.headerSearchIcon;
      ImageView headerSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchIcon == null) {
        break missingId;
      }

      id = R.id.headerSearchImage;
      ImageView headerSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchImage == null) {
        break missingId;
      }

      id = R.id.headerSearchText;
      // ExcludeFontPaddingTextView is a project class, so the view under this ID must be that
      // class or a subclass for the typed assignment to succeed.
      ExcludeFontPaddingTextView headerSearchText = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchText == null) {
        break missingId;
      }

      // The cast sits after the first ten lookups and before the remaining thirteen, so a root
      // that is not a RelativeLayout surfaces as ClassCastException only once those first ten
      // children were found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.mainCartBox;
      FrameLayout mainCartBox = ViewBindings.findChildViewById(rootView, id);
      if (mainCartBox == null) {
        break missingId;
      }

      id = R.id.mainEventHeader;
      // mainEventHeader and mainLogoLottieView are both LottieAnimationView, so the layout must
      // declare each with that class or a subclass.
      LottieAnimationView mainEventHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainEventHeader == null) {
        break missingId;
      }

      id = R.id.mainEventHeaderAdIcon;
      TextView mainEventHeaderAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainEventHeaderAdIcon == null) {
        break missingId;
      }

      id = R.id.mainEventHeaderExoPlayerView;
      // The layout must declare this ID with the project ExoPlayerView class or a subclass, or the
      // typed assignment fails.
      ExoPlayerView mainEventHeaderExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mainEventHeaderExoPlayerView == null) {
        break missingId;
      }

      id = R.id.mainEventHeaderImageView;
      ImageView mainEventHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainEventHeaderImageView == null) {
        break missingId;
      }

      id = R.id.mainEventHeaderView;
      ConstraintLayout mainEventHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mainEventHeaderView == null) {
        break missingId;
      }

      id = R.id.mainHeaderViewTopContent;
      RelativeLayout mainHeaderViewTopContent = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderViewTopContent == null) {
        break missingId;
      }

      id = R.id.mainLogoImage;
      ImageView mainLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoImage == null) {
        break missingId;
      }

      id = R.id.mainLogoImageContainer;
      RelativeLayout mainLogoImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoImageContainer == null) {
        break missingId;
      }

      id = R.id.mainLogoLottieView;
      LottieAnimationView mainLogoLottieView = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoLottieView == null) {
        break missingId;
      }

      id = R.id.mainNotiBox;
      FrameLayout mainNotiBox = ViewBindings.findChildViewById(rootView, id);
      if (mainNotiBox == null) {
        break missingId;
      }

      id = R.id.mallMoveSideDownArrow;
      ImageView mallMoveSideDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (mallMoveSideDownArrow == null) {
        break missingId;
      }

      id = R.id.mallMoveSideDownArrowBox;
      RelativeLayout mallMoveSideDownArrowBox = ViewBindings.findChildViewById(rootView, id);
      if (mallMoveSideDownArrowBox == null) {
        break missingId;
      }

      // root fills both the rootView and rootLayout slots; any change to this argument list has to
      // keep matching the constructor's parameters one for one.
      return new MainHeaderBinding(root, bannerDimView, cartCountText, cartIcon, headerCartContainer, headerLotteOnSearchContainer, headerNotiDotImageView, headerNotiImageView, headerSearchIcon, headerSearchImage, headerSearchText, root, mainCartBox, mainEventHeader, mainEventHeaderAdIcon, mainEventHeaderExoPlayerView, mainEventHeaderImageView, mainEventHeaderView, mainHeaderViewTopContent, mainLogoImage, mainLogoImageContainer, mainLogoLottieView, mainNotiBox, mallMoveSideDownArrow, mallMoveSideDownArrowBox);
    }
    // Reached only through a break. getResourceName turns the failing ID into its
    // package:type/entry name, and an ID unknown to the resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
