#!/usr/bin/env bash
# The start example: launches SplashScreen under Robolectric as the device would, follows it to the
# home screen and prints what each screen shows; on x86_64, where Robolectric's native graphics
# load, it also saves a PNG of each screen in target/start.
set -euo pipefail
cd "$(dirname "$0")/.."
mode=LEGACY
[ "$(uname -m)" = x86_64 ] && mode=NATIVE
mvn -B -ntp -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=$mode
cat target/start/screens.txt
ls target/start/*.png 2>/dev/null || true
