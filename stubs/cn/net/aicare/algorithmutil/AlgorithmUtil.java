// Stand-in for the AiCare body-fat algorithm, written from this app's call. It computes body
// composition from weight, height, age, sex and the scale's bioimpedance with published
// single-frequency BIA equations: fat-free mass and body water from Sun et al. (Am J Clin Nutr
// 2003), skeletal muscle from Janssen et al. (J Appl Physiol 2000), basal metabolism from
// Katch-McArdle. sex 1 is male, any other value female. The first argument (the vendor's
// algorithm id) picks nothing here. Without a usable height, weight or impedance only BMI (when
// possible) is filled and the rest stays 0.
package cn.net.aicare.algorithmutil;

public class AlgorithmUtil {

    public static BodyFatData getBodyFatData(int algorithmType, int sex, int age, double weight, int height, int impedance) {
        BodyFatData data = new BodyFatData();
        if (weight <= 0 || height <= 0) return data;
        double metres = height / 100.0;
        data.bmi = round1(weight / (metres * metres));
        if (impedance <= 0) return data;
        boolean male = sex == 1;
        double index = height * (double) height / impedance;   // H²/R, cm²/Ω
        double ffm = male ? -10.68 + 0.65 * index + 0.26 * weight + 0.02 * impedance
                : -9.53 + 0.69 * index + 0.17 * weight + 0.02 * impedance;
        ffm = Math.max(0, Math.min(weight, ffm));
        double water = male ? 1.20 + 0.45 * index + 0.18 * weight : 3.75 + 0.45 * index + 0.11 * weight;
        double muscle = 0.401 * index + (male ? 3.825 : 0) - 0.071 * age + 5.102;
        data.ffm = round1(ffm);
        data.bfr = round1((weight - ffm) / weight * 100);
        data.vwc = round1(Math.max(0, Math.min(100, water / weight * 100)));
        data.rom = round1(Math.max(0, Math.min(100, muscle / weight * 100)));
        data.bmr = (int) Math.round(370 + 21.6 * ffm);
        return data;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
