#!/usr/bin/env python3
"""Flags layouts whose views have no order: a LinearLayout with several children and no orientation,
a match_parent child ahead of others in a LinearLayout, and three or more children with no place in a
FrameLayout, RelativeLayout or ConstraintLayout.
Usage: python3 tools/layout-check.py [layout.xml ...]   (default: every layout added since the first commit)"""
import sys, os, subprocess, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
P = '{http://schemas.android.com/apk/res-auto}'
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = 'src/main/res'
def added():
    out = subprocess.run(['git', 'diff', '--name-only', '--diff-filter=A', 'd6f05f2', 'HEAD', '--', RES + '/layout'],
                         capture_output=True, text=True, cwd=ROOT).stdout.split()
    return [os.path.join(ROOT, f) for f in out]
def kind(tag):
    t = tag.split('.')[-1]
    if t in ('LinearLayout', 'LinearLayoutCompat', 'RadioGroup'): return 'linear'
    if t in ('FrameLayout', 'CardView', 'MaterialCardView', 'ScrollView', 'NestedScrollView', 'CoordinatorLayout'): return 'frame'
    if t == 'RelativeLayout': return 'relative'
    if t in ('ConstraintLayout', 'MotionLayout'): return 'constraint'
    return None
def placed(k, c):
    keys = c.attrib.keys()
    if k == 'frame': return A + 'layout_gravity' in keys or any(x.startswith(A + 'layout_margin') for x in keys)
    if k == 'relative': return any(x.startswith(A + 'layout_') and x not in (A+'layout_width', A+'layout_height') and 'margin' not in x for x in keys)
    if k == 'constraint': return any(x.startswith(P + 'layout_constraint') for x in keys)
    return True
def check(path):
    faults = []
    try: root = ET.parse(path).getroot()
    except ET.ParseError as e: return ['parse error %s' % e]
    for el in root.iter():
        k = kind(el.tag)
        kids = [c for c in el if c.tag not in ('requestFocus', 'tag')]
        name = el.get(A + 'id', el.tag.split('.')[-1])
        if k == 'linear' and len(kids) >= 2:
            orient = el.get(A + 'orientation')
            if orient is None and el.tag.split('.')[-1] != 'RadioGroup': faults.append('%s: LinearLayout without orientation' % name)
            dim = A + ('layout_height' if orient == 'vertical' else 'layout_width')
            for c in kids[:-1]:
                if c.get(dim) in ('match_parent', 'fill_parent') and not c.get(A + 'layout_weight'):
                    faults.append('%s: match_parent %s ahead of others' % (name, c.get(A + 'id', c.tag)))
        if k in ('frame', 'relative', 'constraint'):
            loose = [c for c in kids if not placed(k, c)]
            if len(loose) >= 3: faults.append('%s: %d views with no place in %s' % (name, len(loose), k))
    return faults
if __name__ == '__main__':
    files = sys.argv[1:] or added()
    n = 0
    for f in sorted(files):
        fs = check(f)
        if fs:
            n += 1
            print(os.path.basename(f) + ': ' + '; '.join(fs))
    print('%d of %d layouts flagged' % (n, len(files)), file=sys.stderr)
