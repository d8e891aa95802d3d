package com.huawei.PEPlayerInterface;

/**
 * 音频效果
 */
public class PEVisualization {
    /**
     * 是否启用音频效果
     */
    public boolean enabled;

    /**
     * 取值范围是否为full_range范围
     */
    public boolean fullRange;

    /**
     * 数量
     */
    public int numColor;

    /**
     * 颜色数组
     */
    public int[] color;

    /**
     * 背景图像是否被更新过
     */
    public boolean bgUpdated;

    /**
     * 背景图像
     */
    public PEPicture background;

    /**
     * 刷新间隙
     */
    public int interval;

    /**
     * 扩展参数
     */
    public Object extParam;

    /**
     * 构造函数
     */
    public PEVisualization() {

    }

    /**
     * 获取 背景图像
     *
     * @return PEPicture 背景图像，未设置时为null
     */
    public PEPicture getBackground() {
        // Returned by reference, unlike color, so changes made by the caller affect this object.
        return background;
    }

    /**
     * 获取 颜色数组
     *
     * @return int[] 颜色数组，不返回null，不存在时为空数组
     */
    public int[] getColor() {
        // Returns a copy, and an empty array when unset, so callers never get null or the internal
        // array.
        if (color == null) {
            return new int[0];
        }
        return color.clone();
    }

    /**
     * 获取 扩展参数
     *
     * @return Object 扩展参数
     */
    public Object getExtParam() {
        return extParam;
    }

    /**
     * 获取 刷新间隙
     *
     * @return int 刷新间隙
     */
    public int getInterval() {
        return interval;
    }

    /**
     * 获取 数量
     *
     * @return int 数量
     */
    public int getNumColor() {
        return numColor;
    }

    /**
     * 获取 背景图像是否被更新过
     *
     * @return boolean 背景图像是否被更新过
     */
    public boolean isBgUpdated() {
        return bgUpdated;
    }

    /**
     * 获取 是否启用音频效果
     *
     * @return boolean 是否启用音频效果
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取 取值范围是否为full_range范围
     *
     * @return boolean 取值范围是否为full_range范围
     */
    public boolean isFullRange() {
        return fullRange;
    }

    /**
     * 写入 背景图像
     *
     * @param background 背景图像
     */
    public void setBackground(PEPicture background) {
        // Stored by reference, not copied. Setting the picture does not change bgUpdated; that
        // flag is set separately.
        this.background = background;
    }

    /**
     * 写入 背景图像是否被更新过
     *
     * @param bgUpdated 背景图像是否被更新过
     */
    public void setBgUpdated(boolean bgUpdated) {
        this.bgUpdated = bgUpdated;
    }

    /**
     * 写入 颜色数组
     *
     * @param color 颜色数组， 不接受null，不做任何操作
     */
    public void setColor(int[] color) {
        // A null argument is ignored, so color cannot be cleared this way. numColor is not derived
        // from the array: after setColor with three colours, numColor keeps whatever value it had
        // before.
        if (color != null) {
            this.color = color.clone();
        }
    }

    /**
     * 写入 是否启用音频效果
     *
     * @param enabled 是否启用音频效果
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 写入 扩展参数
     *
     * @param extParam 扩展参数
     */
    public void setExtParam(Object extParam) {
        // Any object is accepted and kept by reference.
        this.extParam = extParam;
    }

    /**
     * 写入 取值范围是否为full_range范围
     *
     * @param fullRange 取值范围是否为full_range范围
     */
    public void setFullRange(boolean fullRange) {
        this.fullRange = fullRange;
    }

    /**
     * 写入 刷新间隙
     *
     * @param interval 刷新间隙
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 写入 数量
     *
     * @param numColor 数量
     */
    public void setNumColor(int numColor) {
        this.numColor = numColor;
    }

}
