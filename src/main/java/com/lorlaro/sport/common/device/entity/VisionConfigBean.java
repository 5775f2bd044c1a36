package com.lorlaro.sport.common.device.entity;

import java.util.List;

/**
 * Plain mutable state for one vision test round. Fields are public and read or written directly,
 * with no checks on their values.
 */
public class VisionConfigBean {
//    vision_value_5m: 5m视力数值
//    vision_value_3m: 3m视力数值
//    is_passed: 是否通过
//    direction: 方向
//    can_play_times: 最多播放次数
//    play_times: 实际已经播放次数
//    last_answer: 上次回答是否正确
//    wrong_times: 连续错误次数
//    real_index: 实际播放到第几个了
//    right_times: 此轮正确次数
//    need_right_times: 此轮需要做对方向数
    public float vision_value_5m;
    public float vision_value_3m;
    public float e_size;
    public List<Integer> direction;
    public int play_times;
    public int can_play_times;
    public int last_answer=-1;
    public int wrong_times;
    public int real_index;
    public int right_times;
    public int need_right_times;
    public boolean is_passed = false;
}
