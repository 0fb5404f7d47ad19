package com.pellenix.zerosolutions.esports.gaming.logomaker.variables

/**
 * Holds fixed lists of remote image addresses and hands each list out through a getter. Nothing is
 * fetched or checked here, so an address that no longer resolves only fails wherever the list is
 * consumed. Every instance builds its own copy of each list when it is constructed, while the
 * companion fields below are shared by all instances.
 */
class StoreValues {

   /**
    * Entries are in plain string order of their file names, not numeric order, so "10" sorts
    * before "2" and "text-10" comes before "text-2". If any caller picks an image by position,
    * inserting or re-sorting an entry shifts every later index. Both .webp and .png files are
    * mixed in, so consumers must not assume a single image format. The trailing comma before the
    * closing parenthesis is legal Kotlin and lets entries be appended without touching the
    * previous line.
    */
   private val textLinks = listOf(
       "https://i.postimg.cc/90rmPhNj/01.webp",
       "https://i.postimg.cc/8c91t0qf/02.webp",
       "https://i.postimg.cc/mgxL9KY0/03.webp",
       "https://i.postimg.cc/J4ZHD3w4/04.webp",
       "https://i.postimg.cc/9XvqQ8nn/05.webp",
       "https://i.postimg.cc/wBf180NF/06.webp",
       "https://i.postimg.cc/G2699tqy/07.webp",
       "https://i.postimg.cc/D0s0GhMY/08.webp",
       "https://i.postimg.cc/GhwHCBB0/09.webp",
       "https://i.postimg.cc/qBCzScvX/10.webp",
       "https://i.postimg.cc/XvJv8dP5/11.webp",
       "https://i.postimg.cc/6pBq8DLY/12.webp",
       "https://i.postimg.cc/t4DTW2By/13.webp",
       "https://i.postimg.cc/50Q2c1bN/14.webp",
       "https://i.postimg.cc/gjvcJDxC/15.webp",
       "https://i.postimg.cc/yxqYs58h/16.webp",
       "https://i.postimg.cc/J7JzP1pp/17.webp",
       "https://i.postimg.cc/pXHXSg7R/18.webp",
       "https://i.postimg.cc/sgnjv12g/19.webp",
       "https://i.postimg.cc/T24YdKp2/2.webp",
       "https://i.postimg.cc/dVQQsGwf/20.webp",
       "https://i.postimg.cc/9frWTV4t/21.webp",
       "https://i.postimg.cc/5tTfSGLc/22.webp",
       "https://i.postimg.cc/76zwsVn5/23.webp",
       "https://i.postimg.cc/d3Kvzy54/24.webp",
       "https://i.postimg.cc/qB8p217Y/25.webp",
       "https://i.postimg.cc/CLSS7bBK/26.webp",
       "https://i.postimg.cc/KvfFH4BD/27.webp",
       "https://i.postimg.cc/jSkTR98W/28.webp",
       "https://i.postimg.cc/bvDhrTMm/29.webp",
       "https://i.postimg.cc/QM2rT7Zh/30.webp",
       "https://i.postimg.cc/765fx0M4/8.webp",
       "https://i.postimg.cc/qR2HX7pn/birthda-1.webp",
       "https://i.postimg.cc/C5JtmBXZ/birthda-10.webp",
       "https://i.postimg.cc/Ghh69KTv/birthda-11.webp",
       "https://i.postimg.cc/HsZRMMbR/birthda-12.webp",
       "https://i.postimg.cc/DwSDPzgZ/birthda-13.webp",
       "https://i.postimg.cc/Z5XQ7h7L/birthda-14.webp",
       "https://i.postimg.cc/d0dxgSgc/birthda-15.webp",
       "https://i.postimg.cc/85S0GmVJ/birthda-16.webp",
       "https://i.postimg.cc/63f1p49H/birthda-17.webp",
       "https://i.postimg.cc/8ckXJkcT/birthda-18.webp",
       "https://i.postimg.cc/pr0GDN5z/birthda-19.webp",
       "https://i.postimg.cc/d3vPWK0f/birthda-2.webp",
       "https://i.postimg.cc/d3BMpSkV/birthda-3.webp",
       "https://i.postimg.cc/8PpgMD9J/birthda-4.webp",
       "https://i.postimg.cc/jdM0hmY8/birthda-5.webp",
       "https://i.postimg.cc/pLyNcC2P/birthda-6.webp",
       "https://i.postimg.cc/g27CChJ8/birthda-7.webp",
       "https://i.postimg.cc/GpsWdp8N/birthda-8.webp",
       "https://i.postimg.cc/XJftBDgk/birthda-9.webp",
       "https://i.postimg.cc/J4ndRhSq/bvrcpj-png.webp",
       "https://i.postimg.cc/fW5r4dqy/cover.webp",
       "https://i.postimg.cc/KvHpj22y/easter-1.webp",
       "https://i.postimg.cc/L6wvR3t9/easter-10.webp",
       "https://i.postimg.cc/bwngvSgQ/easter-11.webp",
       "https://i.postimg.cc/R0zRJCp2/easter-12.webp",
       "https://i.postimg.cc/KYr5PXdj/easter-13.webp",
       "https://i.postimg.cc/j5x4vgbX/easter-14.webp",
       "https://i.postimg.cc/W356yGpP/easter-15.webp",
       "https://i.postimg.cc/Hnj41rj8/easter-16.webp",
       "https://i.postimg.cc/brM0yq2C/easter-17.webp",
       "https://i.postimg.cc/HWP949Pw/easter-18.webp",
       "https://i.postimg.cc/ncjYd966/easter-19.webp",
       "https://i.postimg.cc/GmT7s5LT/easter-2.webp",
       "https://i.postimg.cc/wTC5nTz3/easter-20.webp",
       "https://i.postimg.cc/JhwT3506/easter-3.webp",
       "https://i.postimg.cc/XJLQbM8m/easter-4.webp",
       "https://i.postimg.cc/43zWWHhJ/easter-5.webp",
       "https://i.postimg.cc/MHGtZs3T/easter-6.webp",
       "https://i.postimg.cc/QCnmFpvq/easter-7.webp",
       "https://i.postimg.cc/XN2Q1bXy/easter-8.webp",
       "https://i.postimg.cc/WbhSQHJY/easter-9.webp",
       "https://i.postimg.cc/VkX9wQsg/q-1.png",
       "https://i.postimg.cc/YCNFV68y/q-10.png",
       "https://i.postimg.cc/KYFPvqR2/q-2.png",
       "https://i.postimg.cc/fbKx3c90/q-3.png",
       "https://i.postimg.cc/26Snn1Q9/q-4.png",
       "https://i.postimg.cc/0QXDn9Zk/q-5.png",
       "https://i.postimg.cc/d3zdMnzg/q-6.png",
       "https://i.postimg.cc/RC8wnVNG/q-7.png",
       "https://i.postimg.cc/vHVf7Fny/q-8.png",
       "https://i.postimg.cc/fRQXB279/q-9.png",
       "https://i.postimg.cc/ZqTNhWMY/text-1.webp",
       "https://i.postimg.cc/52Jg6NRT/text-10.webp",
       "https://i.postimg.cc/zByS9Lyb/text-11.webp",
       "https://i.postimg.cc/GmjQYn02/text-12.webp",
       "https://i.postimg.cc/FKWVWbHX/text-13.webp",
       "https://i.postimg.cc/yNYTypBT/text-14.webp",
       "https://i.postimg.cc/rm7Cc84h/text-15.webp",
       "https://i.postimg.cc/2yvdSPFC/text-16.webp",
       "https://i.postimg.cc/05J0nwgh/text-17.webp",
       "https://i.postimg.cc/DykdMwn0/text-18.webp",
       "https://i.postimg.cc/bNxHcfwT/text-19.webp",
       "https://i.postimg.cc/NMFr5WtW/text-2.webp",
       "https://i.postimg.cc/HkT0TvJC/text-20.webp",
       "https://i.postimg.cc/q7R83tXb/text-21.webp",
       "https://i.postimg.cc/6pzrqVR4/text-22.webp",
       "https://i.postimg.cc/k5pWFnTn/text-23.webp",
       "https://i.postimg.cc/zBHKx9QT/text-24.webp",
       "https://i.postimg.cc/3NMpVtMV/text-25.webp",
       "https://i.postimg.cc/Y01gHQM9/text-26.webp",
       "https://i.postimg.cc/gcR38b8W/text-27.webp",
       "https://i.postimg.cc/bNhkRV92/text-28.webp",
       "https://i.postimg.cc/gkHRtygt/text-29.webp",
       "https://i.postimg.cc/N0pHGQ36/text-3.webp",
       "https://i.postimg.cc/L84Pcq79/text-30.webp",
       "https://i.postimg.cc/HxN85Bsj/text-4.webp",
       "https://i.postimg.cc/nrQj1BC2/text-5.webp",
       "https://i.postimg.cc/Rq53phtB/text-6.webp",
       "https://i.postimg.cc/44KB00cL/text-7.webp",
       "https://i.postimg.cc/ryvQ29C8/text-8.webp",
       "https://i.postimg.cc/c4wTx8Xf/text-9.webp",
       "https://i.postimg.cc/x1smnfDK/texts-1.webp",
       "https://i.postimg.cc/kgh2LTKs/texts-10.webp",
       "https://i.postimg.cc/YSGv7QxH/texts-11.webp",
       "https://i.postimg.cc/8C2jzsyr/texts-12.webp",
       "https://i.postimg.cc/XJ9XG3h1/texts-13.webp",
       "https://i.postimg.cc/x8Y8LhVf/texts-14.webp",
       "https://i.postimg.cc/VvR6ggzj/texts-15.webp",
       "https://i.postimg.cc/Dfd87v18/texts-16.webp",
       "https://i.postimg.cc/BQSt6rCN/texts-17.webp",
       "https://i.postimg.cc/ZKwnyw7m/texts-18.webp",
       "https://i.postimg.cc/sg1XP5qh/texts-19.webp",
       "https://i.postimg.cc/vmcVmJbC/texts-2.webp",
       "https://i.postimg.cc/HkKL6V1P/texts-20.webp",
       "https://i.postimg.cc/Pqw59Ttf/texts-21.webp",
       "https://i.postimg.cc/wvYjdZvX/texts-22.webp",
       "https://i.postimg.cc/W3mbp8FQ/texts-23.webp",
       "https://i.postimg.cc/J0PrZhQx/texts-24.webp",
       "https://i.postimg.cc/J4z4mb12/texts-25.webp",
       "https://i.postimg.cc/8CMTw4Hj/texts-26.webp",
       "https://i.postimg.cc/25MBL05y/texts-3.webp",
       "https://i.postimg.cc/V6t0qXSR/texts-4.webp",
       "https://i.postimg.cc/L5MYNhLM/texts-5.webp",
       "https://i.postimg.cc/Bbc8ysBP/texts-6.webp",
       "https://i.postimg.cc/Kcng4rhc/texts-7.webp",
       "https://i.postimg.cc/7Y9GnHLp/texts-8.webp",
       "https://i.postimg.cc/4x3K8D7n/texts-9.webp",
       "https://i.postimg.cc/mDSBWrK4/textss-1.webp",
       "https://i.postimg.cc/v8qwrCs0/textss-10.webp",
       "https://i.postimg.cc/2Svpf6Bt/textss-11.webp",
       "https://i.postimg.cc/43TD4g6x/textss-12.webp",
       "https://i.postimg.cc/gk195RrR/textss-13.webp",
       "https://i.postimg.cc/KYrdRHfr/textss-14.webp",
       "https://i.postimg.cc/LX9Gf30d/textss-15.webp",
       "https://i.postimg.cc/G2XVjTZ4/textss-16.webp",
       "https://i.postimg.cc/Bbty7Q0M/textss-17.webp",
       "https://i.postimg.cc/VsH2rMqT/textss-18.webp",
       "https://i.postimg.cc/VLrpj64N/textss-19.webp",
       "https://i.postimg.cc/VvGw5VYH/textss-2.webp",
       "https://i.postimg.cc/Yq5V8Hyz/textss-20.webp",
       "https://i.postimg.cc/jSy1FFp0/textss-21.webp",
       "https://i.postimg.cc/435SJh4W/textss-22.webp",
       "https://i.postimg.cc/26SX38Vr/textss-23.webp",
       "https://i.postimg.cc/63bbZJvR/textss-24.webp",
       "https://i.postimg.cc/3r6bJh7Q/textss-25.webp",
       "https://i.postimg.cc/02wXz42M/textss-26.webp",
       "https://i.postimg.cc/t4dr5V69/textss-27.webp",
       "https://i.postimg.cc/jSYgPhL8/textss-28.webp",
       "https://i.postimg.cc/cJsF547w/textss-29.webp",
       "https://i.postimg.cc/fbnN3XNZ/textss-3.webp",
       "https://i.postimg.cc/3wntM596/textss-30.webp",
       "https://i.postimg.cc/DzrK1ZvG/textss-4.webp",
       "https://i.postimg.cc/26CNGDyK/textss-5.webp",
       "https://i.postimg.cc/W3SLfHJb/textss-6.webp",
       "https://i.postimg.cc/6q3JsfdV/textss-7.webp",
       "https://i.postimg.cc/RhDrvJRk/textss-8.webp",
       "https://i.postimg.cc/J4sVPK7M/textss-9.webp",
       "https://i.postimg.cc/xC8tnx4d/tmkbtu-png.webp",
       "https://i.postimg.cc/5jd35xNH/u-1.png",
       "https://i.postimg.cc/Ssn3DxqV/u-10.png",
       "https://i.postimg.cc/zB4MMYGN/u-11.png",
       "https://i.postimg.cc/GtYNng4y/u-12.png",
       "https://i.postimg.cc/T2WBb1t3/u-13.png",
       "https://i.postimg.cc/MptLwQpd/u-14.png",
       "https://i.postimg.cc/xTDh3QZy/u-15.png",
       "https://i.postimg.cc/Z5JQXc4W/u-16.png",
       "https://i.postimg.cc/28QJHJRp/u-17.png",
       "https://i.postimg.cc/Jhn2zzym/u-18.png",
       "https://i.postimg.cc/KYHskhLT/u-19.png",
       "https://i.postimg.cc/MHj5jcx2/u-2.png",
       "https://i.postimg.cc/26L9n9FK/u-20.png",
       "https://i.postimg.cc/FztWpbTs/u-21.png",
       "https://i.postimg.cc/5ywPRHr5/u-22.png",
       "https://i.postimg.cc/J7Jdnghy/u-23.png",
       "https://i.postimg.cc/jS8MmYM1/u-24.png",
       "https://i.postimg.cc/L84yx83f/u-25.png",
       "https://i.postimg.cc/VLWG9Cnm/u-26.png",
       "https://i.postimg.cc/Xvps01hY/u-27.png",
       "https://i.postimg.cc/BvkMZc9c/u-28.png",
       "https://i.postimg.cc/1tFM8nyx/u-29.png",
       "https://i.postimg.cc/mZzWS8gR/u-3.png",
       "https://i.postimg.cc/mkGjCLrP/u-30.png",
       "https://i.postimg.cc/3NCBZsyn/u-31.png",
       "https://i.postimg.cc/c1QXZnDw/u-32.png",
       "https://i.postimg.cc/65tzQpSS/u-33.png",
       "https://i.postimg.cc/jdccnrYj/u-34.png",
       "https://i.postimg.cc/W14nMfsw/u-35.png",
       "https://i.postimg.cc/FHnxGgR5/u-36.png",
       "https://i.postimg.cc/1znrdnng/u-37.png",
       "https://i.postimg.cc/nLyGfFB3/u-38.png",
       "https://i.postimg.cc/0Q7d8TCP/u-39.png",
       "https://i.postimg.cc/v8JF2f4n/u-4.png",
       "https://i.postimg.cc/br80dm6b/u-40.png",
       "https://i.postimg.cc/QCbQ7cPz/u-41.png",
       "https://i.postimg.cc/NG77ZwMx/u-42.png",
       "https://i.postimg.cc/MGPg7Qkv/u-5.png",
       "https://i.postimg.cc/QxcL2C7y/u-6.png",
       "https://i.postimg.cc/bwR7v530/u-7.png",
       "https://i.postimg.cc/0yxgPvd2/u-8.png",
       "https://i.postimg.cc/N0fW2xz3/u-9.png",
       "https://i.postimg.cc/m2LNs61W/valen-1.webp",
       "https://i.postimg.cc/yNcS9F3T/valen-10.webp",
       "https://i.postimg.cc/9M2wBrGH/valen-11.webp",
       "https://i.postimg.cc/0QCMXPfM/valen-12.webp",
       "https://i.postimg.cc/hvyJgsNK/valen-13.webp",
       "https://i.postimg.cc/T2C5r21B/valen-14.webp",
       "https://i.postimg.cc/yYxgnqSx/valen-15.webp",
       "https://i.postimg.cc/BQz8Vhxg/valen-16.webp",
       "https://i.postimg.cc/0yJ6Rpnq/valen-17.webp",
       "https://i.postimg.cc/5tdXx6KQ/valen-18.webp",
       "https://i.postimg.cc/JnRtkSL1/valen-19.webp",
       "https://i.postimg.cc/02VG2d7M/valen-2.webp",
       "https://i.postimg.cc/ZnRRf3n2/valen-20.webp",
       "https://i.postimg.cc/rsPp7mtm/valen-21.webp",
       "https://i.postimg.cc/sDMx7ptZ/valen-22.webp",
       "https://i.postimg.cc/6pRQ1B6W/valen-23.webp",
       "https://i.postimg.cc/yNH8M2WF/valen-24.webp",
       "https://i.postimg.cc/3wFxY9Dz/valen-25.webp",
       "https://i.postimg.cc/DZfyZsr0/valen-26.webp",
       "https://i.postimg.cc/Vk5qSrF7/valen-3.webp",
       "https://i.postimg.cc/T3Srnd7T/valen-4.webp",
       "https://i.postimg.cc/Hx0XGQpL/valen-5.webp",
       "https://i.postimg.cc/6q9RBy3f/valen-6.webp",
       "https://i.postimg.cc/3NnGNY05/valen-7.webp",
       "https://i.postimg.cc/Qxd5P9vX/valen-8.webp",
       "https://i.postimg.cc/sgBWfFVq/valen-9.webp",

       )

    /**
     * Every getter returns the stored property itself, not a new list, so repeated calls on one
     * instance yield the same object. The declared type is read-only List, which keeps callers
     * from adding or removing entries through this reference.
     */
    fun getBackgroundsLinks(): List<String> {
        return backgroundsLinks
    }

    fun getTemplatesLinks(): List<String> {
        return templatesLinks
    }

    fun getAnimalLinks(): List<String> {
        return animalLinks
    }

    fun getAvatarLinks(): List<String> {
        return avatarLinks
    }

    fun getBadgeLinks(): List<String> {
        return badgeLinks
    }

    fun getEmotiLinks(): List<String> {
        return emotiLinks
    }

    fun getFlagsLinks(): List<String> {
        return flagsLinks
    }

    fun getLogoLinks(): List<String> {
        return logoLinks
    }

    fun getLettersLinks(): List<String> {
        return lettersLinks
    }

    fun getShapesLinks(): List<String> {
        return shapesLinks
    }

    fun getItemsLinks(): List<String> {
        return itemsLinks
    }

    fun getIconsLinks(): List<String> {
        return iconsLinks
    }

    fun getLinesLinks(): List<String> {
        return linesLinks
    }

    fun getFramesLinks(): List<String> {
        return framesLinks
    }

    /**
     * This is the only getter whose list is filled with literal entries in this class. Its size is
     * whatever the literal holds, so callers should read size rather than rely on a fixed count.
     */
    fun getTextLinks(): List<String> {
        return textLinks
    }


    /**
     * These fields are static in effect. They live for the whole process and are not reset when a
     * new StoreValues is created, so any value written here is visible to every later reader until
     * it is reassigned.
     */
    companion object{
        /**
         * Starts empty and is both mutable and reassignable. Code that replaces the reference
         * leaves any holder of the old list looking at stale data, while code that mutates in
         * place changes it for everyone. No synchronization is applied, so concurrent writers from
         * different threads can interleave.
         */
        var onlineList = ArrayList<String>()
        /**
         * Starts at 0 and is a bare Int with no range check. Any value can be stored, and readers
         * must handle values they do not expect.
         */
        var category_chooser = 0
    }


}
