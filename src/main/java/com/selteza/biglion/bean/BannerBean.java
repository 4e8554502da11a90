package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class BannerBean {
    String img;
}
