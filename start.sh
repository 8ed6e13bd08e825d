#!/usr/bin/env bash
# Starts the app in its host, Robolectric, and plays the page's calls read from standard input:
#   printf 'showTip hello\nshowRewardAd cb\nshowInterstitialAd cb2 x\n' | ./start.sh
set -eu
cd "$(dirname "$0")"
mvn -q -B -Dstyle.color=never test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt \
  -Dmdep.includeScope=test -DexcludeTypes=aar < /dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stdout \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.example.yitongda_mini.AppLauncher
