package com.talvezo.soup.maker;

public final class R {
    public static final class attr {
    }
    public static final class color {
        
        public static final int apptentive_black=0x7f080000;
        
        public static final int apptentive_blue=0x7f080001;
        
        public static final int apptentive_dark_blue=0x7f080002;
        
        public static final int apptentive_grey=0x7f080003;
        
        public static final int apptentive_light_grey=0x7f080004;
    }
    public static final class dimen {
        
        public static final int padding_large=0x7f060002;
        
        public static final int padding_medium=0x7f060001;
        
        public static final int padding_small=0x7f060000;
    }
    public static final class drawable {
        
        public static final int apptentive_dotted_red_line=0x7f020000;
        
        public static final int apptentive_dotted_red_line_layout=0x7f020001;
        
        public static final int apptentive_grey_line=0x7f020002;
        
        public static final int apptentive_grey_line_layout=0x7f020003;
        
        public static final int apptentive_header_background=0x7f020004;
        
        public static final int apptentive_header_background_50px=0x7f020005;
        
        public static final int apptentive_header_button=0x7f020006;
        
        public static final int apptentive_icon_small=0x7f020007;
        
        public static final int apptentive_icon_small_layout=0x7f020008;
        
        public static final int apptentive_logo=0x7f020009;
        
        public static final int apptentive_logo_bitmap=0x7f02000a;
        
        public static final int apptentive_number_background=0x7f02000b;
        
        public static final int apptentive_paper_bg=0x7f02000c;
        
        public static final int apptentive_pinstripe=0x7f02000d;
        
        public static final int apptentive_pinstripe_background=0x7f02000e;
        
        public static final int apptentive_question_item=0x7f02000f;
        
        public static final int ic_action_search=0x7f020010;
        
        public static final int ic_launcher=0x7f020011;
        
        public static final int image2=0x7f020012;
        
        public static final int list_item_handle_25x20=0x7f020013;
        
        public static final int push_icon=0x7f020014;
        
        public static final int umain_menu=0x7f020015;
        
        public static final int umake_more=0x7f020016;
    }
    public static final class id {
        
        public static final int adView=0x7f09001b;
        
        public static final int adslayout=0x7f09001a;
        
        public static final int apptentive_activity_about_flipper=0x7f090003;
        
        public static final int apptentive_activity_content_view=0x7f090005;
        
        public static final int apptentive_activity_content_view_container=0x7f090004;
        
        public static final int apptentive_branding_view=0x7f090006;
        
        public static final int apptentive_button_about_okay=0x7f090002;
        
        public static final int apptentive_button_cancel=0x7f09000a;
        
        public static final int apptentive_button_send=0x7f09000b;
        
        public static final int apptentive_choice_no=0x7f090007;
        
        public static final int apptentive_choice_yes=0x7f090008;
        
    public static final int apptentive_paper_frame=0x7f090009;
        
        public static final int apptentive_feedback_text=0x7f09000d;
        
        public static final int apptentive_feedback_user_email=0x7f09000c;
        
        public static final int apptentive_rating_later=0x7f090010;
        
        public static final int apptentive_rating_message=0x7f09000e;
        
        public static final int apptentive_rating_no=0x7f090011;
        
        public static final int apptentive_rating_rate=0x7f09000f;
        
        public static final int apptentive_survey_action_bar=0x7f090013;
        
        public static final int apptentive_survey_button_skip=0x7f090015;
        
        public static final int apptentive_survey_scrollview=0x7f090016;
        
        public static final int apptentive_survey_title_text=0x7f090014;
        
        public static final int aptentive_survey_question_list=0x7f090017;
        
        public static final int eatingPanelParent=0x7f090019;
     
        public static final int feedback_survey_main_screen_layout=0x7f090012;
        
        public static final int imageView=0x7f090000;
        
        public static final int textView=0x7f090001;
        
        public static final int xmllayoutRenderSurfaceView=0x7f090018;
    }
    public static final class layout {
        
        public static final int airpush_notify=0x7f030000;
        
        public static final int apptentive_about=0x7f030001;
     
        public static final int apptentive_activity=0x7f030002;
        
        public static final int apptentive_branding=0x7f030003;
        
        public static final int apptentive_choice=0x7f030004;
    
        public static final int apptentive_feedback=0x7f030005;
       
        public static final int apptentive_rating=0x7f030006;
        
        public static final int apptentive_survey=0x7f030007;
        
        public static final int gamegl=0x7f030008;
    }
    public static final class raw {
        
        public static final int eat=0x7f040000;
    }
    public static final class string {
        
        public static final int app_name=0x7f050020;
        
        public static final int apptentive_about_header_button_okay_text=0x7f05000f;
        
        public static final int apptentive_about_message_1=0x7f050010;
        
        public static final int apptentive_about_message_2=0x7f050011;
        
        public static final int apptentive_about_title=0x7f05000e;
        
        public static final int apptentive_activity_name=0x7f050001;
        
        public static final int apptentive_app_name=0x7f050000;
        
        public static final int apptentive_back=0x7f050005;
        
        public static final int apptentive_branding_text=0x7f05000d;
        
        public static final int apptentive_cancel=0x7f050004;
        
        public static final int apptentive_default_host_app_name=0x7f050002;
        
        public static final int apptentive_edittext_email_text=0x7f05000c;
        
     
    public static final int apptentive_edittext_feedback_message=0x7f05000b;
        
        public static final int apptentive_edittext_feedback_message_forced=0x7f05000a;
        
        public static final int apptentive_enjoyment_message_fs=0x7f050012;
        
        public static final int apptentive_feedback_title=0x7f050009;
      
        public static final int apptentive_ok=0x7f050007;
        
        public static final int apptentive_oops=0x7f050008;
        
        public static final int apptentive_rating_error=0x7f05001a;
    
        public static final int apptentive_rating_message_fs=0x7f050014;
        
        public static final int apptentive_rating_no=0x7f050017;
        
        public static final int apptentive_rating_provider_no_android_market=0x7f050018;
        
        public static final int apptentive_rating_provider_no_mikandi=0x7f050019;
        
        public static final int apptentive_rating_rate=0x7f050015;
        
        public static final int apptentive_rating_remind=0x7f050016;
        
        public static final int apptentive_rating_title=0x7f050013;
        
     
    public static final int apptentive_send=0x7f050006;
   
        public static final int apptentive_skip=0x7f050003;
        
        public static final int apptentive_survey_optional=0x7f05001d;
        
        public static final int apptentive_survey_positive_button=0x7f05001f;
        
        public static final int apptentive_survey_required=0x7f05001c;
        
        public static final int apptentive_survey_send_response=0x7f05001b;
        
        public static final int apptentive_survey_success_title=0x7f05001e;
        
        public static final int title_activity_main=0x7f050021;
    }
    public static final class style {
        
        public static final int AppTheme=0x7f070000;
    }
}
