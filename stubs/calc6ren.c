/* Stand-in for the native library libCalc6renAdFacade: each input method reads "yyyy/mm/dd hh" and
 * answers the day's stem-branch, entry (Julian day + 49) mod 60 from 甲子, and the hour's branch. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static const char STEMS[] = "甲乙丙丁戊己庚辛壬癸", BRANCHES[] = "子丑寅卯辰巳午未申酉戌亥";

static jstring answer(JNIEnv *env, const char *method, jstring input) {
    const char *s = (*env)->GetStringUTFChars(env, input, NULL);
    char out[64 + strlen(s)];
    int y, m, d, h, n = 0;
    if (sscanf(s, "%d/%d/%d %d%n", &y, &m, &d, &h, &n) == 4 && !s[n] && m > 0 && m < 13 && h >= 0 && h < 24) {
        long a = (14 - m) / 12, yy = y + 4800 - a, mm = m + 12 * a - 3;
        long c = ((d + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045 + 49) % 60 + 60) % 60;
        sprintf(out, "%s: %.3s%.3s日 %.3s时", method, STEMS + c % 10 * 3, BRANCHES + c % 12 * 3, BRANCHES + (h + 1) / 2 % 12 * 3);
    } else {
        sprintf(out, "%s: cannot read %s", method, s);
    }
    (*env)->ReleaseStringUTFChars(env, input, s);
    return (*env)->NewStringUTF(env, out);
}

#define METHOD(name) JNIEXPORT jstring JNICALL Java_gz_aas_calcfacade_CalcFacade_##name( \
        JNIEnv *env, jobject self, jstring input) { return answer(env, #name, input); }
METHOD(get6renResult) METHOD(get6renGongInfo) METHOD(getXNResult) METHOD(getYSTSInfo) METHOD(getKTBFInfo)

JNIEXPORT jstring JNICALL Java_gz_aas_calcfacade_CalcFacade_getAdStr(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "Ad from the Calc6ren stand-in library");
}
