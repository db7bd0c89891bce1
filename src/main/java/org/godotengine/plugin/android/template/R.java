package org.godotengine.plugin.android.template;

public final class R {
  private R() {}

  public static final class id {
    public static int agree = 2131296344;
    public static int approveCellular = 2131296362;
    public static int buttonRow = 2131296420;
    public static int cancelButton = 2131296423;
    public static int content = 2131296462;
    public static int downloadButton = 2131296531;
    public static int downloaderDashboard = 2131296539;
    public static int linearLayout = 2131296668;
    public static int pauseButton = 2131296794;
    public static int progressAsFraction = 2131296831;
    public static int progressAsPercentage = 2131296832;
    public static int progressAverageSpeed = 2131296833;
    public static int progressBar = 2131296834;
    public static int progressTimeRemaining = 2131296835;
    public static int quit = 2131296841;
    public static int resumeOverCellular = 2131296847;
    public static int root = 2131296871;
    public static int statusText = 2131296940;
    public static int textPausedParagraph1 = 2131297066;
    public static int textPausedParagraph2 = 2131297067;
    public static int textview = 2131297081;
    public static int wifiSettingsButton = 2131297166;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131492892;
    public static int downloading_expansion = 2131492927;

    private layout() {}
  }

  public static final class string {
    public static int godot_project_name_string = 2131755065;
    public static int kilobytes_per_second = 2131755069;
    public static int notification_download_complete = 2131755154;
    public static int notification_download_failed = 2131755155;
    public static int state_completed = 2131755162;
    public static int state_connecting = 2131755163;
    public static int state_downloading = 2131755164;
    public static int state_failed = 2131755165;
    public static int state_failed_cancelled = 2131755166;
    public static int state_failed_fetching_url = 2131755167;
    public static int state_failed_sdcard_full = 2131755168;
    public static int state_failed_unlicensed = 2131755169;
    public static int state_fetching_url = 2131755170;
    public static int state_idle = 2131755171;
    public static int state_paused_by_request = 2131755172;
    public static int state_paused_network_setup_failure = 2131755173;
    public static int state_paused_network_unavailable = 2131755174;
    public static int state_paused_roaming = 2131755175;
    public static int state_paused_sdcard_unavailable = 2131755176;
    public static int state_paused_wifi_disabled = 2131755177;
    public static int state_paused_wifi_unavailable = 2131755178;
    public static int state_unknown = 2131755179;
    public static int text_button_cancel = 2131755224;
    public static int text_button_cancel_verify = 2131755225;
    public static int text_button_pause = 2131755226;
    public static int text_button_resume = 2131755227;
    public static int text_button_resume_cellular = 2131755228;
    public static int text_button_wifi_settings = 2131755229;
    public static int text_paused_cellular = 2131755231;
    public static int text_paused_cellular_2 = 2131755232;
    public static int text_validation_complete = 2131755233;
    public static int text_validation_failed = 2131755234;
    public static int text_verifying_download = 2131755235;
    public static int time_remaining = 2131755236;
    public static int time_remaining_notification = 2131755237;

    private string() {}
  }
}
