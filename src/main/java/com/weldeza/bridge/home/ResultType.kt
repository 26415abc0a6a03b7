package com.weldeza.bridge.home

/**
 * What a camera page recognises. [scanType]: 0 = QR code, 1 = photo, 2 = text; [isAi]: the photo goes to the
 * recognition service rather than being read on the device.
 */
enum class ResultType(val scanType: Int, val isAi: Boolean) {
    TYPE_COMMON(1, false),
    TYPE_COMMON_SIGN(1, false),
    TYPE_QR_CODE(0, false),
    TYPE_WORD_COMMON(2, false),
    TYPE_WORD_NET_PHOTO(2, false),
    TYPE_WORD_WRITE_PHOTO(2, false),
    TYPE_ANIMAL(1, true),
    TYPE_PLANT(1, true),
    TYPE_FOOD(1, true),
    TYPE_FRUIT(1, true),
    TYPE_VEGETABLES(1, true),
    TYPE_CAR(1, true),
    TYPE_LOGO(1, true),
    TYPE_RED_WINE(1, true),
    TYPE_MULTIPLE_BODY(1, true),
    TYEP_FANGMU(1, true),
    TYEP_GANGJIN(1, true),
    TYEP_YUANMU(1, true),
    TYPE_GANGGUAN(1, true),
    TYEP_YAOWAN_KELI(1, true)
}
