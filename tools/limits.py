#!/usr/bin/env python3
"""Runs ../shared/limits (the size check) with one correction: it lists the first commit's files
with `git ls-files --with-tree REV`, which also lists every file added since, and then fails to
read those from REV. Here that listing keeps only the paths REV holds.
usage: python3 tools/limits.py ../shared/limits"""
import runpy, subprocess, sys

real_run = subprocess.run

def run(args, **kwargs):
    result = real_run(args, **kwargs)
    if list(args[:4]) == ["git", "ls-files", "--eol", "--with-tree"]:
        tree = real_run(["git", "ls-tree", "-r", "--name-only", "-z", args[4]], capture_output=True, check=True)
        keep = set(tree.stdout.split(b"\0"))
        lines = [l for l in result.stdout.splitlines() if l.split(b"\t", 1)[-1] in keep]
        result.stdout = b"".join(l + b"\n" for l in lines)
    return result

subprocess.run = run
sys.argv = sys.argv[1:]
runpy.run_path(sys.argv[0], run_name="__main__")
