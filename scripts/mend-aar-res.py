"""Mends the copies of the AARs' resources (never the downloads) so that Debian's aapt v1 links them."""
import os
import re
import sys

root = sys.argv[1]
for dirpath, _, files in os.walk(root):
    for name in files:
        if not name.endswith(".xml"):
            continue
        path = os.path.join(dirpath, name)
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', new)

        def dedupe(match):
            seen = set()
            out = []
            for line in match.group(0).split("\n"):
                attr = re.search(r'<attr name="(android:[^"]*)"\s*/>', line)
                if attr and attr.group(1) in seen:
                    continue
                if attr:
                    seen.add(attr.group(1))
                out.append(line)
            return "\n".join(out)

        new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
