package com.lorlaro.sport.modules.hospital.vo;

public class HospitalMentalAnswerBean {
}
