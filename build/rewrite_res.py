"""The three rewrites that Debian's aapt 1 needs on the libraries' res files (PLAN.md, Build)."""
import os, re, sys

for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if not name.endswith(".xml"):
            continue
        path = os.path.join(root, name)
        text = original = open(path, encoding="utf-8").read()
        if os.path.basename(root).startswith("values"):
            text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        if os.path.basename(root).startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            open(path, "w", encoding="utf-8").write(text)
