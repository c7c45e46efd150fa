"""Makes the AARs' resources (copied to target/aar-res by prepare.sh) readable by
Debian's aapt 10, which links against API 29: writes <id> tags as <item type="id">,
expands <macro>s where they are used, drops repeated attrs in a declare-styleable,
and leaves out what API 30+ declares (android:lStar, folders qualified -v30 and up; prepare.sh
gives R the index androidx.core reads for android:lStar)."""
import os, re, shutil, sys

root = sys.argv[1]
newer = re.compile(r'-v(3\d|[4-9]\d)(-|$)')
macros = {}
files = []
for lib in os.listdir(root):
    for folder in os.listdir(os.path.join(root, lib)):
        path = os.path.join(root, lib, folder)
        if newer.search(folder):
            shutil.rmtree(path)
            continue
        files += [os.path.join(path, f) for f in os.listdir(path) if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}
for f, t in texts.items():
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[name] = value.strip()


def styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a and a.group(1) in seen and line.strip().endswith('/>'):
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


for f, t in texts.items():
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'.*<attr name="android:lStar"\s*/>\n', '', s)
    s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', s)
    s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
    s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, s, flags=re.S)
    if s != t:
        open(f, 'w', encoding='utf-8').write(s)
