package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;
import java.util.List;

public class HHWenjuanBean implements Serializable {
}
