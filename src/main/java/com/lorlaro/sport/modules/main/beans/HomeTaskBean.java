package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;
import java.util.List;

public class HomeTaskBean implements Serializable {
}
