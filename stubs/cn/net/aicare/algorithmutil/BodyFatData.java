// Stand-in for the AiCare body-fat algorithm's result: body composition figures from one weighing.
// The app reads getBfr() and serialises the whole object with Gson.
package cn.net.aicare.algorithmutil;

public class BodyFatData {
    double bmi;          // body-mass index, kg/m²
    double bfr;          // body fat rate, %
    double ffm;          // fat-free mass, kg
    double vwc;          // body water, % of weight
    double rom;          // skeletal muscle, % of weight
    int bmr;             // basal metabolic rate, kcal/day

    public double getBfr() {
        return bfr;
    }
}
