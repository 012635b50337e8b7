/*
 * Defines a closed set of named UI events, each carrying three fixed strings: the page or flow it
 * belongs to, the kind of action, and the element acted on. Constants are grouped by screen, from
 * login and registration through search, home, practice, chat, notes, profile settings and
 * membership purchase. Across all constants the action is one of view, click, input, success or
 * display. Nothing here holds state: code picks a constant and reads its three properties.
 */
package com.velvavik.kittentalk.data.enums

/**
 * A constant carries only these three strings, so two constants with the same triple give
 * identical property values and differ only as constants (name, ordinal, identity).
 */
enum class Events(val page: String, val action: String, val element: String) {

    /**
     * 登录
     */
    LOGIN_PAGE("login", "view", "login"),                           // 登录页面展示
    LOGIN_ONE_AUTH_CLICK("login", "click", "one_click"),            // 登录页面一键授权点击
    LOGIN_WECHAT_AUTH_CLICK("login", "click", "wechat_auth"),       // 登录页面微信授权点击
    LOGIN_PHONE_AUTH_CLICK("login", "click", "phone_sms"),          // 登录页面手机号授权点击
    /**
     * One-click events switch page to one_click, and SMS events below use phone_sms, while WeChat
     * success stays on page login; filtering on page login therefore catches WeChat success but
     * not one-click or SMS success.
     */
    LOGIN_ONE_AUTH_SUCCESS("one_click", "success", "one_click"),    // 一键授权成功
    LOGIN_ONE_AUTH_SECOND_PAGE("one_click", "view", "one_click"),   // 一键授权二次确认页面展示
    LOGIN_ONE_AUTH_SECOND_CLICK("one_click", "click", "one_click"), // 一键授权二次确认页面确认按钮点击
    LOGIN_PHONE_AUTH_PAGE("phone_sms", "view", "phone_sms"),        // 手机号授权页面展示
    LOGIN_PHONE_AUTH_SUCCESS("phone_sms", "success", "phone_sms"),  // 手机号授权成功
    LOGIN_WECHAT_AUTH_SUCCESS("login", "success", "wechat_auth"),   // 微信授权成功

    /**
     * 注册
     */
    REGISTER_START_PAGE("registration", "view", "begin"),                                   // 注册开始页界面展示
    /**
     * Every registration step shares page registration, and the element picks the step: begin,
     * target, level, continuous_days, study_remind, ignore_study_remind or first_plan.
     */
    REGISTER_START_CLICK("registration", "click", "begin"),                                 // 注册开始页按钮点击
    REGISTER_TARGET_PAGE("registration", "view", "target"),                                 // 注册目标页界面展示
    REGISTER_TARGET_NEXT_CLICK("registration", "click", "target"),                          // 注册目标页下一步按钮点击
    REGISTER_LEVEL_PAGE("registration", "view", "level"),                                   // 注册水平页界面展示
    REGISTER_LEVEL_NEXT_CLICK("registration", "click", "level"),                            // 注册水平页下一步按钮点击
    REGISTER_CONTINUOUS_PAGE("registration", "view", "continuous_days"),                    // 注册持续时间页界面展示
    /**
     * The view of this step uses element continuous_days while its click uses set_continuous_days,
     * so view and click do not share an element; study_remind and set_study_remind below follow
     * the same split.
     */
    REGISTER_CONTINUOUS_NEXT_CLICK("registration", "click", "set_continuous_days"),         // 注册持续时间页下一步按钮点击
    REGISTER_STUDY_TIPS_PAGE("registration", "view", "study_remind"),                       // 学习提示页展示
    REGISTER_STUDY_TIPS_CLICK("registration", "click", "set_study_remind"),                 // 学习提示页设置提醒按钮点击
    REGISTER_STUDY_TIPS_SUCCESS("registration", "success", "set_study_remind"),             // 学习提示授权成功
    /**
     * Here view and click share the element ignore_study_remind, unlike the reminder step above.
     */
    REGISTER_STUDY_TIPS_FAIL_PAGE("registration", "view", "ignore_study_remind"),           // 学习提示二次确认弹窗展示
    REGISTER_STUDY_TIPS_FAIL_CLICK("registration", "click", "ignore_study_remind"),         // 学习提示二次确认弹窗继续弹窗点击
    REGISTER_STUDY_GO_CLICK("registration", "click", "first_plan"),                         // 学习计划生成后点击学习按钮
    REGISTER_STUDY_GO_PAGE("registration", "view", "first_plan"),                           // 学习计划生成后展示学习页面

    /**
     * 搜索
     */
    SEARCH_CLICK("search", "view", "search"),                   // 进入搜索页面
    /**
     * Entering search above carries action view, not click; this is the only constant with action
     * input.
     */
    SEARCH_INPUT("search", "input", "search"),                  // 搜索页面键盘输入
    SEARCH_BEGIN_PLAN_CLICK("search", "click", "begin_plan"),   // 点击开始学习
    SEARCH_RESULT_PAGE("search", "view", "search_result"),      // 搜索结果页面展示

    /**
     * 首页
     */
    FILTER_CLICK("home", "click", "subcategory_filter"),        // 概要tab筛选按钮点击
    /**
     * Differs from the filter button click only by the _item suffix on the element.
     */
    FILTER_ITEM_CLICK("home", "click", "subcategory_filter_item"),  // 概要tab筛选条目点击
    PLAN_DETAIL_CLICK("home", "click", "plan_detail"),          // 长文计划跳转详情
    HISTORY_CHAT_CLICK("home", "click", "plan_history_chat"),   // 历史会话点击

    /**
     * 学习单词
     */
    WORDS_PAGE("word_practice", "view", "word_practice"),                           // 单词练习页面展示
    /**
     * Element operate_practice_record is reused by sentence, long-text chat, free talk and note
     * pages, so only page separates these note clicks.
     */
    WORDS_NOTE_CLICK("word_practice", "click", "operate_practice_record"),          // 顶部笔记按钮点击
    WORDS_NORMAL_PLAY_CLICK("word_practice", "click", "play_audio"),                // 正常语速播放点击
    WORDS_SLOW_PLAY_CLICK("word_practice", "click", "play_slow_audio"),             // 慢速播放按钮点击
    /**
     * Next maps to element jump_backward and previous to jump_forward; sentence practice uses the
     * same pairing.
     */
    WORDS_NEXT_CLICK("word_practice", "click", "jump_backward"),                    // 下一题按钮点击
    WORDS_PREVIOUS_CLICK("word_practice", "click", "jump_forward"),                 // 上一题按钮点击
    WORDS_EXIT_CLICK("word_practice", "click", "exit"),                             // 退出按钮点击

    /**
     * 学习句子
     */
    SENTENCES_PAGE("sentence_practice", "view", "sentence_practice"),               // 句子练习页面展示
    SENTENCES_NOTE_CLICK("sentence_practice", "click", "operate_practice_record"),  // 顶部笔记按钮点击
    SENTENCES_NORMAL_PLAY_CLICK("sentence_practice", "click", "play_audio"),        // 正常语速播放点击
    SENTENCES_SLOW_PLAY_CLICK("sentence_practice", "click", "play_slow_audio"),     // 慢速语速播放点击
    SENTENCES_NEXT_CLICK("sentence_practice", "click", "jump_backward"),            // 下一题按钮点击
    SENTENCES_PREVIOUS_CLICK("sentence_practice", "click", "jump_forward"),         // 上一题按钮点击
    SENTENCES_EXIT_CLICK("sentence_practice", "click", "exit"),                     // 退出按钮点击

    /**
     * 学习长文
     */
    CHAT_PLAN_PAGE("chat_practice", "view", "chat_practice"),                   // 长文练习页面展示
    /**
     * The chat_practice constants match the free_talk_practice ones element for element and action
     * for action; only page differs.
     */
    CHAT_PLAN_ASK_ANSWER_CLICK("chat_practice", "click", "reply_hint"),         // 会话输入区帮你回答点击（推荐回复）
    CHAT_PLAN_ASK_TUTU_CLICK("chat_practice", "click", "ask_teacher"),          // 会话问问 Tutu 点击
    CHAT_PLAN_CORRECTION_CLICK("chat_practice", "click", "need_correction"),    // 会话纠错按钮点击
    /**
     * Action display appears only here and in the matching free-talk constant.
     */
    CHAT_PLAN_CORRECTION_DISPLAY("chat_practice", "display", "need_correction"),  // 纠错弹窗展示
    CHAT_PLAN_PLAY_CLICK("chat_practice", "click", "play_audio"),               // 播放按钮点击
    CHAT_PLAN_SHOW_TEXT_CLICK("chat_practice", "click", "show_voice_text"),     // 显示文字按钮点击
    CHAT_PLAN_TRANS_CLICK("chat_practice", "click", "translate"),               // 翻译按钮点击
    CHAT_PLAN_NOTE_CLICK("chat_practice", "click", "operate_practice_record"),  // 笔记按钮点击

    /**
     * 自由谈 Tab
     */
    FREE_CHAT_TAB_PAG("free_talk_home", "view", "free_talk_home"),          // 自由谈 Tab 页面展示
    FREE_CHAT_TAB_SCENE_CLICK("free_talk_home", "click", "user_scene"),     // 已创建话题点击
    FREE_CHAT_TAB_TUTU_CLICK("free_talk_home", "click", "default_scene"),   // 默认Tutu 话题点击
    /**
     * Same triple as the Tutu topic click above (free_talk_home, click, default_scene), so the two
     * clicks yield identical strings.
     */
    FREE_CHAT_TAB_ADMIN_CLICK("free_talk_home", "click", "default_scene"),  // 其他预设话题点击
    FREE_CHAT_TAB_CREATE_CLICK("free_talk_home", "click", "create_scene"),  // 创建新话题按钮点击

    /**
     * 创建新话题
     */
    SCENE_CREATE_PAGE("create_scene", "view", "create_scene"),       // 创建新话题页面展示
    /**
     * Page and element are both create_scene; only the action separates showing the page from
     * success.
     */
    SCENE_CREATE_SUCCESS("create_scene", "success", "create_scene"), // 创建话题成功

    /**
     * 聊天
     */
    CHAT_FREE_TALK_PAGE("free_talk_practice", "view", "free_talk_practice"),                     // 自由谈页面展示
    CHAT_FREE_TALK_ASK_ANSWER_CLICK("free_talk_practice", "click", "reply_hint"),                // 会话输入区帮你回答点击（推荐回复）
    CHAT_FREE_TALK_ASK_TUTU_CLICK("free_talk_practice", "click", "ask_teacher"),                 // 会话问问 Tutu 点击
    CHAT_FREE_TALK_CORRECTION_CLICK("free_talk_practice", "click", "need_correction"),           // 会话纠错按钮点击
    CHAT_FREE_TALK_CORRECTION_DISPLAY("free_talk_practice", "display", "need_correction"),       // 纠错弹窗展示
    CHAT_FREE_TALK_PLAY_CLICK("free_talk_practice", "click", "play_audio"),                      // 播放按钮点击
    CHAT_FREE_TALK_SHOW_TEXT_CLICK("free_talk_practice", "click", "show_voice_text"),            // 显示文字按钮点击
    CHAT_FREE_TALK_TRANS_CLICK("free_talk_practice", "click", "translate"),                      // 翻译按钮点击
    CHAT_FREE_TALK_NOTE_CLICK("free_talk_practice", "click", "operate_practice_record"),         // 笔记按钮点击
    /**
     * Reset and delete both carry action click, not success, so a filter on success misses them.
     */
    CHAT_FREE_TALK_RESET_SUCCESS("free_talk_practice", "click", "reset_talk"),                  // 自由谈重新开始（清除消息成功）
    CHAT_FREE_TALK_DELETE_SUCCESS("free_talk_practice", "click", "delete_scene"),               // 删除自由谈成功

    /**
     * 学习笔记
     */
    NOTE_TAB_PAGE("practice_record", "view", "practice_record"),                // 学习笔记 Tab 页面展示
    /**
     * Same triple as the note tab view above, so the strings alone cannot tell the plain tab view
     * from the view with records.
     */
    NOTE_TAB_HAS_RECORD("practice_record", "view", "practice_record"),          // 有学习笔记的 Tab 页面展示
    NOTE_TAB_WORDS_PAGE("practice_record", "view", "word_tab"),                 // 生词 Tab 页面展示
    NOTE_TAB_SENTENCES_PAGE("practice_record", "view", "sentence_tab"),         // 句子 Tab 页面展示
    NOTE_TAB_EXPAND_CLICK("practice_record", "click", "record_expand"),         // 学习笔记展开点击
    NOTE_TAB_PLAY_CLICK("practice_record", "click", "play_audio"),              // 学习笔记播放点击
    NOTE_TAB_DELETE_CLICK("practice_record", "click", "delete_practice_record"),    // 学习笔记删除点击

    /**
     * 我的
     */
    ME_TAB_PAGE("me", "view", "me"),                                                        // 我的 Tab 页面展示
    /**
     * The me tab uses page me, but each settings sub-page has its own page string, and changes
     * there are recorded as success with a set_ or open_ element.
     */
    ME_INFO_PAGE("profile", "view", "profile"),                                             // 个人信息设置页面展示
    ME_INFO_MODIFY("profile", "success", "set_profile"),                                    // 个人信息设置修改成功
    ME_POINT_PAGE("point_shop", "view", "point_shop"),                                      // 学习点数页面展示
    ME_STUDY_SETUP_PAGE("study_preference", "view", "study_preference"),                    // 学习资料设置页面展示
    ME_STUDY_SETUP_LEVEL("study_preference", "success", "set_study_level"),                 // 学习水平设置修改成功
    ME_STUDY_SETUP_TARGET("study_preference", "success", "set_study_targets"),              // 学习目标设置修改成功
    ME_STUDY_TIPS_PAGE("study_remind", "view", "study_remind"),                             // 学习提示设置页面展示
    ME_STUDY_TIPS_OPEN("study_remind", "success", "open_study_remind"),                     // 学习提示开启
    ME_SUGGEST_PAGE("suggestion", "view", "suggestion"),                                    // 意见反馈页面展示
    ME_SETUP_PAGE("system_config", "view", "system_config"),                                // 系统设置页面展示

    /**
     * VIP
     */
    VIP_BUY_PAGE("vip_home", "view", "vip_home"),                 // 会员购买页面展示
    /**
     * Element buy_vip is shared by the purchase page and the popup; page vip_home or vip_pop_up
     * tells which entry a click or purchase came from.
     */
    VIP_BUY_CLICK("vip_home", "click", "buy_vip"),               // 会员购买页面按钮点击
    VIP_BUY_SUCCESS("vip_home", "success", "buy_vip"),           // 会员购买成功
    VIP_BUY_POPUP_PAGE("vip_pop_up", "view", "vip_pop_up"),       // 会员推荐弹窗展示
    VIP_BUY_POPUP_CLICK("vip_pop_up", "click", "buy_vip"),       // 会员推荐弹窗按钮点击
    /**
     * The last constant has no trailing comma or semicolon, so a new constant needs a comma here
     * and any enum body members need a semicolon.
     */
    VIP_BUY_POPUP_SUCCESS("vip_pop_up", "success", "buy_vip")    // 会员推荐弹窗购买成功
}
