#!/usr/bin/env python3
"""Recomputes left-out.txt: the src/main/java files that do not compile yet, each with its first error.

Compiles src/main/java (and stubs/) with kotlinc, then javac, drops every file with an error, and also every file
that imports a class only dropped files declare; repeats until both compilers pass. Needs a build's R classes and
class path first:  mvn -B -q -pl aar-deps install -DskipTests && mvn -B -q -pl app generate-sources
Usage: python3 tools/left-out.py        (about 3 to 5 minutes; then run `mvn -B verify`)
Paths in KEEP_OUT stay out whatever the compilers say, with the reason given.
"""
import json, os, re, shutil, subprocess, sys, tempfile, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC, STUBS = os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')
KV = '2.2.21'
KEEP_OUT = {
    'bo/app/zc.java': 'clashes with bo.app.zc inside the Braze SDK jar (decompiled SDK internals)',
    'com/renlavel/on/databinding/ViewVideoBanner5Binding.java': 'other version: binds vh_video_banner_5 with an ExoPlayerView where the built VideoBanner5Binding has VerticalExoPlayerView; nothing built uses it',
    'com/renlavel/on/databinding/VhVideoBanner5Binding.java': 'other version: includes ViewVideoBanner5Binding; nothing built uses it',
    'com/renlavel/on/databinding/ActivityEtcWebviewBinding.java': 'other version of the web screen binding (other root and includes than the layout the built one owns); nothing built uses it',
    'com/renlavel/on/databinding/ActivityBottomaddedWebviewBinding.java': 'other version of the web screen binding (other root and includes than the layout the built one owns); nothing built uses it',
    'com/renlavel/on/databinding/ViewPurchaseLayerBinding.java': 'other version of the purchase layer binding; its only users (PurchaseBottomSheet, RestockAlarmBottomSheet) are left out; PurchaseLayerView serves',
    'com/renlavel/on/databinding/ActivityProductDetailBinding.java': 'other version of the product detail binding (app.ui.binding.ProductDetailActivityBinding serves); nothing built uses it',
    'product/item/ProductItemViews.java': 'declares the same interface as ProductItemViews.kt, which is built (the fuller one)',
}
REASONS = {  # path prefix -> reason, for files that stay out for good
    'bo/app/': 'decompiled Braze SDK internals; no app code calls them',
    'com/beltevik/': 'vendored 3D-viewer SDK internals (~80 missing classes); no app code calls them',
    'app/compose/image/': 'decompiled coil-compose internals; the real coil-compose 2.7.0 serves the callers',
    'com/renlavel/on/ExoPlayerHandler.kt': 'old version: ExoPlayer before 2.12 (ExoPlayerFactory, ExtractorMediaSource); nothing calls it',
    'com/renlavel/on/ExoPlayerVideoHandler.kt': 'old version: ExoPlayer before 2.12 (ExoPlayerFactory, ExtractorMediaSource); nothing calls it',
    'com/renlavel/on/mover/sub/HomeMover.kt': 'old version: Mover sends HOME to MainMover and nothing calls it; needs Feature/newMainHelper that exist nowhere',
    'com/norredor/': 'vendored chat SDK (other version); no main-version code calls it',
    'com/rallelix/selvystt/': 'vendored speech SDK; no main-version code calls it',
    'pelrivan/': 'vendored SDK fragment; no app code calls it',
    'descriptor/': 'decompiled library internals; no app code calls them',
    'com/calrotor/': 'old version; no main-version code calls it',
    'app/concurrency/': 'decompiled kotlinx-coroutines internals; nothing references them',
    'com/renlavel/on/main/header/HeaderDecorateFactoryInstance.kt': 'old header family (other version): nothing calls this factory; LotteOnQAHeader exists nowhere',
    'com/renlavel/on/main/header/LotteHeaderBase.kt': 'old header family (other version): only HeaderDecorateFactoryInstance uses it',
    'com/renlavel/on/main/header/LotteDepartHeader.kt': 'old header family (other version): only HeaderDecorateFactoryInstance uses it',
    'com/renlavel/on/main/header/ElLotteHeader.kt': 'old header family (other version): only LotteDepartHeader uses it',
    'com/renlavel/on/main/header/LotteSuperHeader.kt': 'old header family (other version): only HeaderDecorateFactoryInstance uses it',
    'com/renlavel/on/main/header/LotteSuperPremiumHeader.kt': 'old header family (other version): only HeaderDecorateFactoryInstance uses it',
    'com/renlavel/on/main/header/LotteLohbsHeader.kt': 'old header family (other version): only HeaderDecorateFactoryInstance uses it',
    'com/renlavel/on/main/header/HeaderDecoratorInterface.kt': 'old header family (other version): only its members use it',
    'app/coroutine/DispatchedTaskKt.kt': 'decompiled kotlinx-coroutines internals; nothing references them',
    'app/types/UnderlyingTypeResolver.kt': 'decompiled kotlin-reflect internals; nothing references them',
    'app/meta/': 'decompiled kotlin-reflect internals (obfuscated package names); no app code calls them',
    'app/reflect/ClassNames.java': 'decompiled kotlin-reflect internals; no app code calls them',
    'app/tree/ItemChildrenSource.java': 'decompiled library internals (obfuscated package names); no app code calls them',
    'app/transition/CrossFadeAction.kt': 'decompiled coil internals; nothing references them',
    'app/keyer/': 'decompiled coil internals (keyers); no app code calls them',
    'loader/uri/': 'decompiled coil internals (fetchers); nothing references them',
    'fetch/Fetcher.java': 'decompiled coil internals (obfuscated package names); no app code calls them',
    'app/banner/AnimatableViewTarget.java': 'decompiled coil internals; no app code calls them',
    'analytics/amplitude/': 'decompiled Amplitude plugin internals; no app code calls them',
    'analytics/intercept/': 'decompiled Amplitude storage internals; no app code calls them',
    'pipeline/': 'decompiled Amplitude plugin internals (obfuscated package names); no app code calls them',
    'app/locale/': 'decompiled Amplitude internals; no app code calls them',
    'util/random/': 'decompiled kotlin.random internals; no app code calls them',
    'app/compat/SdkAwareProvider.java': 'decompiled kotlin.random internals; no app code calls them',
    'unnamed/': 'decompiled library internals; nothing references them',
    'suppress/': 'decompiled library internals; nothing references them',
    'lazy/': 'decompiled library internals; nothing references them',
    'app/analytics3/LocatorRegistry.kt': 'decompiled library internals; nothing references them',
    'app/analytics3/ComponentProvider.java': 'decompiled library internals; no app code calls it',
    'app/lifecycle/ComposeViewDetector.java': 'decompiled library internals; no app code calls it',

    'com/renlavel/on/main/fragment/LotteSubTabRecyclerViewFragment.kt': 'other version: built on LotteCommonRecyclerViewFragment/LotteCommonViewModel (exist nowhere); SubTabFragment serves',
    'com/renlavel/on/main/fragment/RangeDataSetHandler.kt': 'other version: part of LotteSubTabRecyclerViewFragment (left out)',
    'com/renlavel/on/main/fragment/DataSetErrorHandler.kt': 'other version: part of LotteSubTabRecyclerViewFragment (left out)',
    'com/renlavel/on/main/fragment/CartResponseHandler.kt': 'other version: part of LotteSubTabRecyclerViewFragment (left out)',
    'com/renlavel/on/main/fragment/LottePageFragment.kt': 'other version: older sub-tab screen; nothing creates it; needs ShopFragment members that do not exist',
    'com/renlavel/on/main/fragment/InitSlidePopupAction.kt': 'other version: the current MainBaseFragment builds its slide popup with PopupSnackbarHolder',
    'com/renlavel/on/main/fragment/NeedShowMallMoveCoachListener.kt': 'other version: MallMoveCoach exists nowhere; nothing calls it',
    'com/renlavel/on/main/module/': 'other version: nothing calls these modules; they use an old entity shape (ModuleEntityFactory serves)',
    'com/renlavel/on/main/viewmodel/SeparateRequest.kt': 'other version: nothing calls it (LotteCommonViewModel exists nowhere); the module converters serve',
    'app/main/viewmodel/MainViewModel.kt': 'other version: nothing calls it; needs setters and ApiErrorParser that exist nowhere',
    'app/main/viewmodel/ListViewModel': 'needs app.main.viewmodel.MainViewModel (other version, left out)',
    'com/renlavel/on/search/SearchDataSet.kt': 'other version: nothing calls it; the search screen is app.search',
    'app/list2/TagListFragment.kt': 'other version: nothing references it; its toolbar options exist nowhere',
    'com/renlavel/on/product/ui/view/PurchaseBottomSheet.kt': 'other version: nothing creates it; PurchaseLayerView serves',
    'com/renlavel/on/product/ui/view/RestockAlarmBottomSheet.kt': 'other version: nothing creates it; RestockAlarmDialog serves',
    'com/renlavel/on/product/util/OtherPeopleReactionViewPager.kt': 'second copy of product/ui/view/customview/OtherPeopleReactionViewPager.kt, which is built',
    'co/vellezo/offerwall/ui/base/list/DefaultOfwListFragment.kt': 'other version: nothing refers to it; the offerwall opens adlist.AdListFragment',
    'app/obreto/compose/ItemClickConsumer.kt': 'other version: nothing uses it; no mission screen in this version',
    'app/obreto/compose/MissionScreenConsumer.kt': 'other version: nothing uses it; no mission screen in this version',
    'app/obreto/compose/MallLaunchAction.kt': 'other version: nothing uses it; no mission screen in this version',
    'com/renlavel/on/webviewfragment/LotteWebViewFragment': 'other version of WebViewFragment (WebViewAdapter takes that one); nothing creates it',
    'com/renlavel/on/webview/WebManager.kt': 'other version of app.webview.WebViewManager; used only by itself',
    'com/renlavel/on/core/ui/refresh/LotteTopRefreshView.kt': 'other version of MallPullRefreshView; nothing uses it',
    'com/renlavel/on/internal/di/module/ViewHolderModule.kt': 'Dagger module of the sample screens that no component uses',
    'com/renlavel/on/ui/recyclerview/viewholder/ProductViewHolder14.kt': 'other version: nothing references it; overrides base members that do not exist',
    'com/renlavel/on/ui/recyclerview/viewholder/AdRenewalProductViewHolder.kt': 'other version: only ProductViewHolder14 (left out) uses it',
    'com/renlavel/on/ui/recyclerview/viewholder/ProductViewHolder4.kt': 'other version: nothing else references it; overrides base members that do not exist',
    'com/renlavel/on/ui/recyclerview/viewholder/ProductViewHolder3.kt': 'other version: only ProductViewHolder4 (left out) uses it',
    'com/renlavel/on/ui/recyclerview/viewholder/ProductItemViewHolder4.kt': 'other version: nothing uses it but CompositeProductAdapter; ProductItemBinding7 exists nowhere',
    'com/renlavel/on/ui/recyclerview/viewholder/CompositeProductAdapter.kt': 'other version: nothing uses it; needs ProductItemViewHolder4 (left out)',
    'com/renlavel/on/ui/recyclerview/viewholder/DefinedProductViewHolder.kt': 'other version: nothing references it; ProductItemBinding7 exists nowhere',
    'com/renlavel/on/ui/recyclerview/viewholder/ProductSwipeItemViewHolder.kt': 'other version: nothing references it; BannerProductSwipeAdapter serves',
    'com/renlavel/on/ui/recyclerview/viewholder/ProductCombSwipeAdapter.kt': 'other version: nothing references it; needs a product decorator that exists nowhere',
    'com/renlavel/on/ui/recyclerview/viewholder/ProductTabSwipeThreeViewHolder.kt': 'other version: ProductModuleViewHolder2 serves PRODUCT_TAB_SWIPE_THREE_VIEW_HOLDER',
    'com/renlavel/on/ui/recyclerview/viewholder/BannerMembershipViewHolder.kt': 'other version of MembershipBannerViewHolder, which is registered',
    'com/renlavel/on/ui/recyclerview/viewholder/StickyTabFoldView.kt': 'other version of StickyFoldableTabHolder, which ModuleType uses',
    'com/renlavel/on/ui/viewholder/StickyTabViewHolder.kt': 'other version: nothing uses it; TabStickyViewModel exists nowhere',
    'com/renlavel/on/ui/recyclerview/viewholder/ProductRecomBrandListResponseHandler.kt': 'other version: nothing uses it; its holder fields exist nowhere',
    'com/renlavel/on/main/viewmodel/LotteCommonViewModel_': 'LotteCommonViewModel exists nowhere (other version)',
    'com/renlavel/on/velrito/VelriToViewModel_': 'targets an older VelriToViewModel; unused',
    'com/renlavel/on/velrito/appsetting/AppSettingViewModel': 'other version: the settings screen uses app.setting',
    'com/renlavel/on/main/allviewpopup/ProductAllViewPopup': 'other version: Mover opens AllViewPopupFragment',
    'com/renlavel/on/internal/di/module/SoAppSettingActivityModule_ProvideLifecycleFactory.java': 'SoAppSettingActivity exists nowhere',
    'com/renlavel/on/internal/di/module/ActivityBindingModule_': 'old Dagger glue: PerActivity and ViewModelModule exist nowhere; AppComponentImpl injects by type',
    'com/renlavel/on/velrito/appsetting/SoAppSettingActivity_MembersInjector.java': 'SoAppSettingActivity exists nowhere',
    'com/renlavel/on/main/fragment/LotteCommonRecyclerViewFragment_MembersInjector.java': 'LotteCommonRecyclerViewFragment exists nowhere (other version)',
    'com/renlavel/on/main/fragment/LotteSubTabRecyclerViewFragment_MembersInjector.java': 'its fragment is another version (left out)',
    'app/product/detail2/OptionPanel': 'needs a ProductOptionManager shape that exists nowhere; unused',
    'app/network/headers/CommonParamsRepository.java': 'unused; SessionStore, AppInfo and its service exist nowhere',
    'offerwall/core/ViewModelFactories.java': 'unused; ViewModelFactoryProvider exists nowhere',
}

def run(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)

def classpath():
    out = tempfile.mktemp()
    run(['mvn', '-B', '-q', '-pl', 'app', 'dependency:build-classpath', f'-Dmdep.outputFile={out}'], cwd=ROOT)
    cp = open(out).read().strip() + ':' + os.path.join(ROOT, 'app/target/classes')
    m2 = os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin')
    pom = tempfile.mkdtemp()
    open(os.path.join(pom, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        '<artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
        f'<artifactId>kotlin-compiler-embeddable</artifactId><version>{KV}</version></dependency></dependencies></project>')
    run(['mvn', '-B', '-q', 'dependency:build-classpath', f'-Dmdep.outputFile={out}'], cwd=pom)
    kc = open(out).read().strip()
    for a in ('kotlin-compose-compiler-plugin-embeddable', 'kotlin-parcelize-compiler'):
        run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact=org.jetbrains.kotlin:{a}:{KV}'], cwd=pom)
    plugins = [f'{m2}/{a}/{KV}/{a}-{KV}.jar' for a in ('kotlin-compose-compiler-plugin-embeddable', 'kotlin-parcelize-compiler')]
    return cp, kc, plugins

def index():
    kt = re.compile(r'^(?:(?:public|internal|private|protected|abstract|open|sealed|data|enum|annotation|inline|value|'
                    r'inner|fun|expect|actual|const|lateinit|override|suspend|operator|infix|tailrec|external)\s+)*'
                    r'(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[A-Za-z_][\w.]*\.)?([A-Za-z_]\w*)', re.M)
    jv = re.compile(r'^(?:(?:public|private|protected|abstract|final|static|sealed|non-sealed|strictfp)\s+)*'
                    r'(?:class|interface|enum|@interface|record)\s+([A-Za-z_]\w*)', re.M)
    idx = {}
    for dp, _, fn in os.walk(SRC):
        for f in fn:
            if not f.endswith(('.kt', '.java')):
                continue
            p = os.path.join(dp, f); s = open(p, encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
            names = set((kt if f.endswith('.kt') else jv).findall(s))
            if f.endswith('.kt'):
                jn = re.search(r'@file:JvmName\("(\w+)"\)', s)
                names.add(jn.group(1) if jn else f[:-3].split('.')[0] + 'Kt')
            idx[os.path.relpath(p, SRC)] = (m.group(1) if m else '', names,
                                           re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', s, re.M))
    return idx

def main():
    cp, kc, plugins = classpath()
    idx = index()
    fq = {}
    for f, (pkg, names, _) in idx.items():
        for n in names:
            fq.setdefault(pkg + '.' + n, set()).add(f)
    out = {f: r for f, r in KEEP_OUT.items() if f in idx}
    work = tempfile.mkdtemp(prefix='left-out.')

    def cascade():
        changed = True
        while changed:
            changed = False
            for f, (_, _, imps) in idx.items():
                if f in out:
                    continue
                for imp in imps:
                    fs = fq.get(imp)
                    if fs and all(x in out for x in fs):
                        out[f] = 'needs ' + imp.split('.')[-1] + ' (left out)'; changed = True; break

    def stage():
        shutil.rmtree(os.path.join(work, 'src'), ignore_errors=True)
        for f in idx:
            if f not in out:
                d = os.path.join(work, 'src', f); os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy(os.path.join(SRC, f), d)

    def take(text, pat):
        n = 0
        for m in re.finditer(pat, text, re.M):
            p = os.path.abspath(os.path.join(work, m.group(1)))
            rel = os.path.relpath(p, os.path.join(work, 'src'))
            if rel in idx and rel not in out:
                msg = m.group(2).strip()
                u = re.match(r"unresolved reference '?([\w.]+)'?", msg)
                out[rel] = ('missing ' + u.group(1)) if u else ('missing symbol' if 'cannot find symbol' in msg else msg)
                n += 1
        return n

    cascade()
    while True:
        while True:
            stage()
            t = time.time()
            r = run(['java', '-Xmx12g', '-Xss8m', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                     '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:warn',
                     '-cp', cp, '-d', os.path.join(work, 'kout')] + ['-Xplugin=' + p for p in plugins] + ['src', STUBS], cwd=work)
            print(f'kotlinc rc={r.returncode} {time.time() - t:.0f}s, left out {len(out)}', flush=True)
            if r.returncode == 0:
                break
            if not take(r.stdout + r.stderr, r'^(\S+?\.kt):\d+:\d+: error: (.*)$'):
                sys.exit((r.stdout + r.stderr)[-3000:])
            cascade()
        files = [os.path.join(work, 'src', f) for f in idx if f not in out and f.endswith('.java')]
        files += [os.path.join(dp, x) for dp, _, fn in os.walk(STUBS) for x in fn if x.endswith('.java')]
        open(os.path.join(work, 'jfiles'), 'w').write('\n'.join(files))
        r = run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', os.path.join(work, 'jout'),
                 '-cp', os.path.join(work, 'kout') + ':' + cp, '@' + os.path.join(work, 'jfiles')], cwd=work)
        print(f'javac rc={r.returncode}, left out {len(out)}', flush=True)
        if r.returncode == 0:
            break
        if not take(r.stdout + r.stderr, r'^(\S+?\.java):\d+: error: (.*)$'):
            sys.exit((r.stdout + r.stderr)[-3000:])
        cascade()
    lines = []
    for f in sorted(out):
        why = next((v for k, v in REASONS.items() if f.startswith(k)), None) or out[f]
        lines.append(f'{f}  # {why[:90]}')
    open(os.path.join(ROOT, 'left-out.txt'), 'w').write(
        '# src/main/java files the build does not compile yet: path  # why (first error)\n' + '\n'.join(lines) + '\n')
    shutil.rmtree(work, ignore_errors=True)
    print(f'left-out.txt: {len(lines)} of {len(idx)} files')

if __name__ == '__main__':
    main()
