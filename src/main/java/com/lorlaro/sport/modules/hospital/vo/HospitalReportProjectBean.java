/*
 * Holds one check project's result as strings and turns it into display text. The project code
 * picks the layout: getDisplayContentText sends TC, SL and QG to the height-weight, vision and
 * refraction builders, which join non-empty lines through appendLine. Any other code falls back to
 * desc. Separately, isRefractionData decides which eye fields the getReport* methods read, and
 * isAbnormal compares state, set from either a string or a number, with "2".
 */
package com.lorlaro.sport.modules.hospital.vo;

import com.lorlaro.sport.utils.StringUtils;

public class HospitalReportProjectBean {
    private int is_current;
    /**
     * Measurements are strings, so numbers arrive already formatted and are concatenated as they
     * are. Throughout the builders, an empty value means the field is absent.
     */
    private String name, code, height, weight, state, left_state, right_state, bmi, desc;
    private String left_eye, left_desc, right_eye, right_desc;
    /**
     * The _se, _result and _degree fields form the refraction set. isRefractionData checks only
     * _se and _result, while the getReport* methods also read _degree.
     */
    private String left_eye_result, right_eye_result, left_eye_se, right_eye_se, left_eye_degree, right_eye_degree;
    private String url, form_created_at;
    private String project_img; // 项目图标
    private HospitalReportProjectQGResultsBean left_qg_all_results; //左眼验光
    private HospitalReportProjectQGResultsBean right_qg_all_results; //右眼验光

    public int getIs_current() {
        return is_current;
    }

    public void setIs_current(int is_current) {
        this.is_current = is_current;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Numeric input is truncated to an int before it is stored, so 2, 2.0 and 2.9 all become "2"
     * and isAbnormal returns true. A null number clears the state.
     */
    public void setState(Number state) {
        this.state = state == null ? null : String.valueOf(state.intValue());
    }

    public String getLeft_state() {
        return left_state;
    }

    public void setLeft_state(String left_state) {
        this.left_state = left_state;
    }

    public String getRight_state() {
        return right_state;
    }

    public void setRight_state(String right_state) {
        this.right_state = right_state;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLeft_eye() {
        return left_eye;
    }

    public void setLeft_eye(String left_eye) {
        this.left_eye = left_eye;
    }

    public String getLeft_desc() {
        return left_desc;
    }

    public void setLeft_desc(String left_desc) {
        this.left_desc = left_desc;
    }

    public String getRight_eye() {
        return right_eye;
    }

    public void setRight_eye(String right_eye) {
        this.right_eye = right_eye;
    }

    public String getRight_desc() {
        return right_desc;
    }

    public void setRight_desc(String right_desc) {
        this.right_desc = right_desc;
    }

    public String getLeft_eye_result() {
        return left_eye_result;
    }

    public void setLeft_eye_result(String left_eye_result) {
        this.left_eye_result = left_eye_result;
    }

    public String getRight_eye_result() {
        return right_eye_result;
    }

    public void setRight_eye_result(String right_eye_result) {
        this.right_eye_result = right_eye_result;
    }

    public HospitalReportProjectQGResultsBean getLeft_qg_all_results() {
        return left_qg_all_results;
    }

    public void setLeft_qg_all_results(HospitalReportProjectQGResultsBean left_qg_all_results) {
        this.left_qg_all_results = left_qg_all_results;
    }

    public HospitalReportProjectQGResultsBean getRight_qg_all_results() {
        return right_qg_all_results;
    }

    public void setRight_qg_all_results(HospitalReportProjectQGResultsBean right_qg_all_results) {
        this.right_qg_all_results = right_qg_all_results;
    }

    public String getRight_eye_se() {
        return right_eye_se;
    }

    public void setRight_eye_se(String right_eye_se) {
        this.right_eye_se = right_eye_se;
    }

    public String getLeft_eye_se() {
        return left_eye_se;
    }

    public void setLeft_eye_se(String left_eye_se) {
        this.left_eye_se = left_eye_se;
    }

    public String getLeft_eye_degree() {
        return left_eye_degree;
    }

    public void setLeft_eye_degree(String left_eye_degree) {
        this.left_eye_degree = left_eye_degree;
    }

    public String getRight_eye_degree() {
        return right_eye_degree;
    }

    public void setRight_eye_degree(String right_eye_degree) {
        this.right_eye_degree = right_eye_degree;
    }

    public String getProject_img() {
        return project_img;
    }

    public void setProject_img(String project_img) {
        this.project_img = project_img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getForm_created_at() {
        return form_created_at;
    }

    public void setForm_created_at(String form_created_at) {
        this.form_created_at = form_created_at;
    }

    // 是否异常
    public boolean isAbnormal(){
        // String.valueOf turns a null state into "null" instead of throwing, and "null" is not
        // "2", so an unset state reads as not abnormal.
        return "2".equals(String.valueOf(state));
    }

    /**
     * 是否是验光数据。
     */
    public boolean isRefractionData() {
        // True when any one of the four refraction fields is non-empty. A project holding only eye
        // and desc values gives false.
        return !StringUtils.isEmpty(left_eye_se)
                || !StringUtils.isEmpty(right_eye_se)
                || !StringUtils.isEmpty(left_eye_result)
                || !StringUtils.isEmpty(right_eye_result);
    }

    /**
     * 是否是身高体重 BMI 数据。
     */
    public boolean isBodyData() {
        return !StringUtils.isEmpty(height) || !StringUtils.isEmpty(weight) || !StringUtils.isEmpty(bmi);
    }

    /**
     * Refraction data reads left_eye_se, otherwise left_eye is read. As in every getReport*
     * method, the result passes through StringUtils.nullToNone.
     */
    public String getReportLeftValue(boolean isRefractionData) {
        return isRefractionData ? StringUtils.nullToNone(left_eye_se) : StringUtils.nullToNone(left_eye);
    }

    public String getReportRightValue(boolean isRefractionData) {
        return isRefractionData ? StringUtils.nullToNone(right_eye_se) : StringUtils.nullToNone(right_eye);
    }

    /**
     * In the non-refraction case, getReport*Desc and getReport*Result both return the same _desc
     * field. They differ only for refraction data, where one reads degree and the other reads
     * result.
     */
    public String getReportLeftDesc(boolean isRefractionData) {
        return isRefractionData ? StringUtils.nullToNone(left_eye_degree) : StringUtils.nullToNone(left_desc);
    }

    public String getReportRightDesc(boolean isRefractionData) {
        return isRefractionData ? StringUtils.nullToNone(right_eye_degree) : StringUtils.nullToNone(right_desc);
    }

    public String getReportLeftResult(boolean isRefractionData) {
        return isRefractionData ? StringUtils.nullToNone(left_eye_result) : StringUtils.nullToNone(left_desc);
    }

    public String getReportRightResult(boolean isRefractionData) {
        return isRefractionData ? StringUtils.nullToNone(right_eye_result) : StringUtils.nullToNone(right_desc);
    }

    /**
     * 度数结论是否包含“正常”。
     */
    public boolean isDegreeNormal(String degree) {
        // Reads no fields of this bean. A null or empty degree gives false; otherwise it is a
        // plain substring check for 正常 (normal).
        return !StringUtils.isEmpty(degree) && degree.contains("正常");
    }

    /**
     * Parses a value string such as "-1.25D": every D or d is removed from anywhere in the text
     * and the rest is trimmed, giving -1.25f.
     */
    public static float parseSeValue(String value) {
        if (StringUtils.isEmpty(value)) {
            // Empty input returns 0f, the same as a real zero reading, so callers cannot tell the
            // two apart.
            return 0f;
        }
        value = value.replace("D", "").replace("d", "").trim();
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            // Text that cannot be parsed, such as "n/a", also gives 0f instead of throwing.
            return 0f;
        }
    }

    /**
     * 按项目编码生成展示内容
     */
    public String getDisplayContentText() {
        // Codes are compared case-sensitively with equals, so "tc" goes to the last branch, and a
        // null code also reaches it without error.
        if ("TC".equals(code)) {
            return buildHeightWeightContent();
        } else if ("SL".equals(code)) {
            return buildVisionContent();
        } else if ("QG".equals(code)) {
            return buildRefractionContent();
        } else if ("KQ".equals(code) && !StringUtils.isEmpty(desc)) {
            return desc;
        } else {
            return StringUtils.nullToNone(desc);
        }
    }

    private String buildHeightWeightContent() {
        StringBuilder sb = new StringBuilder();
        // Height opens the text only when present. Weight is then appended without appendLine,
        // after full-width spaces, so it stays on the same line and starts the text when height is
        // empty.
        appendLine(sb, !StringUtils.isEmpty(height), "身高: " + height + "cm");
        if (!StringUtils.isEmpty(weight)) {
            sb.append("　　　　　　　体重: " + weight + "kg");
        }
        if (!StringUtils.isEmpty(bmi)) {
            // Example: height 170, weight 60, bmi 21.0 and desc normal give 身高: 170cm, the spaces,
            // 体重: 60kg, then a newline and BMI: 21.0 (normal).
            String bmiText = "BMI: " + bmi;
            if (!StringUtils.isEmpty(desc)) {
                bmiText += " (" + desc + ")";
            }
            appendLine(sb, true, bmiText);
        }
        return sb.toString();
    }

    private String buildVisionContent() {
        StringBuilder sb = new StringBuilder();
        // The right eye is listed before the left, and each line ends with its desc in parentheses
        // from formatDesc, for example 右眼：4.8 (desc).
        appendLine(sb, !StringUtils.isEmpty(right_eye), "右眼：" + right_eye
                + formatDesc(right_desc));
        appendLine(sb, !StringUtils.isEmpty(left_eye), "左眼：" + left_eye
                + formatDesc(left_desc));
        return sb.toString();
    }

    private String buildRefractionContent() {
        StringBuilder sb = new StringBuilder();
        // An eye's line needs both its qg results object and a non-empty _eye_result. The line
        // text comes from the qiujing, zhujing and zhouxiang values.
        if (right_qg_all_results != null) {
            appendLine(sb, !StringUtils.isEmpty(right_eye_result), "右眼：球镜:" + right_qg_all_results.getQiujing()
                    + "，柱镜:" + right_qg_all_results.getZhujing() + "，轴向值:" + right_qg_all_results.getZhouxiang());
        }
        if (left_qg_all_results != null) {
            appendLine(sb, !StringUtils.isEmpty(left_eye_result), "左眼：球镜:" + left_qg_all_results.getQiujing()
                    + "，柱镜:" + left_qg_all_results.getZhujing() + "，轴向值:" + left_qg_all_results.getZhouxiang());
        }
        return sb.toString();
    }

    private String formatDesc(String desc) {
        // A null or empty desc adds nothing; otherwise desc gets a leading space and parentheses,
        // so mild becomes " (mild)".
        return StringUtils.isEmpty(desc) ? "" : " (" + desc + ")";
    }

    /**
     * Skips text that is not visible and adds a newline only between entries, so it puts no
     * leading or trailing newline of its own.
     */
    private void appendLine(StringBuilder sb, boolean visible, String text) {
        if (!visible) {
            return;
        }
        if (sb.length() > 0) {
            sb.append("\n");
        }
        sb.append(text);
    }

}
