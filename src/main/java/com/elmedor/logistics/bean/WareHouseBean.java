package com.elmedor.logistics.bean;

/**
 * 仓库，与字典项一样以 codeKey 显示、codeValue 提交
 */
public class WareHouseBean extends DictListBean {
}
