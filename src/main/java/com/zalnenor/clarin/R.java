package com.zalnenor.clarin;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_left = 2130772016;

    public static int slide_right = 2130772017;
  }

  public static final class array {
    private array() {}

    public static int claims_options = 2130903040;
  }

  public static final class color {
    private color() {}

    public static int background = 2131099677;

    public static int background_gray = 2131099680;

    public static int black = 2131099683;

    public static int black_secondary = 2131099684;

    public static int black_toolbar = 2131099685;

    public static int bookmark_disable = 2131099686;

    public static int dark_gray = 2131099716;

    public static int gray = 2131099763;

    public static int gray_variant = 2131099764;

    public static int ic_launcher_background = 2131099767;

    public static int light_gray = 2131099768;

    public static int light_gray_two = 2131099769;

    public static int lightest_gray = 2131099770;

    public static int loading_background_transp = 2131099771;

    public static int main = 2131100378;

    public static int main_night = 2131100379;

    public static int main_secondary_container = 2131100380;

    public static int main_variant = 2131100381;

    public static int main_variant_night = 2131100382;

    public static int menu_background = 2131100547;

    public static int secondary = 2131100615;

    public static int secondary_container = 2131100616;

    public static int toolbar_home = 2131100627;

    public static int white = 2131100630;

    public static int white_variant = 2131100631;

    public static int yellow = 2131100632;
  }

  public static final class drawable {
    private drawable() {}

    public static int baseline_star_24 = 2131230842;

    public static int bottom_nav_color_selector = 2131230843;

    public static int bottom_nav_color_selector_night = 2131230844;

    public static int bottom_nav_selector = 2131230845;

    public static int bottom_nav_selector_night = 2131230846;

    public static int flag_arg = 2131230881;

    public static int flag_ecu = 2131230882;

    public static int flag_usamex = 2131230883;

    public static int ic_argentina_flag = 2131230886;

    public static int ic_avatar = 2131230888;

    public static int ic_bars_solid = 2131230889;

    public static int ic_baseline_logout_24 = 2131230890;

    public static int ic_baseline_menu_24 = 2131230891;

    public static int ic_baseline_signal_wifi_off_big = 2131230892;

    public static int ic_baseline_signal_wifi_off_small = 2131230893;

    public static int ic_baseline_update_24 = 2131230894;

    public static int ic_bell_solid = 2131230895;

    public static int ic_bookmark_regular = 2131230896;

    public static int ic_bookmark_solid = 2131230897;

    public static int ic_calendar_check_solid = 2131230898;

    public static int ic_chart_column_solid = 2131230905;

    public static int ic_check_circle_outline_24 = 2131230906;

    public static int ic_down_spinner = 2131230909;

    public static int ic_ecuador_flag = 2131230910;

    public static int ic_epaper_gris = 2131230911;

    public static int ic_epaper_rojo = 2131230912;

    public static int ic_exclusivo_gris = 2131230913;

    public static int ic_exclusivo_rojo = 2131230914;

    public static int ic_facebook = 2131230917;

    public static int ic_facebook_f_brands = 2131230918;

    public static int ic_font_size = 2131230919;

    public static int ic_google_play_badge = 2131230920;

    public static int ic_home_gris = 2131230921;

    public static int ic_home_rojo = 2131230922;

    public static int ic_instagram_brands = 2131230923;

    public static int ic_launcher = 2131230925;

    public static int ic_launcher_background = 2131230926;

    public static int ic_launcher_foreground = 2131230927;

    public static int ic_launcher_round = 2131230928;

    public static int ic_leer_despues = 2131230929;

    public static int ic_leer_despues_disable = 2131230930;

    public static int ic_leer_despues_fill = 2131230931;

    public static int ic_logo = 2131230932;

    public static int ic_logo_2 = 2131230933;

    public static int ic_logo_3 = 2131230934;

    public static int ic_logo_365_bottom = 2131230935;

    public static int ic_logo_3_square = 2131230936;

    public static int ic_logo_loading = 2131230937;

    public static int ic_logo_nav_header = 2131230938;

    public static int ic_logo_toolbar = 2131230939;

    public static int ic_logo_toolbar_small = 2131230940;

    public static int ic_logo_toolbar_small_white = 2131230941;

    public static int ic_logo_toolbar_white = 2131230942;

    public static int ic_logo_white = 2131230943;

    public static int ic_menu = 2131230947;

    public static int ic_mexico_flag = 2131230948;

    public static int ic_newsletter = 2131230953;

    public static int ic_notification = 2131230954;

    public static int ic_outline_card_membership_24 = 2131230955;

    public static int ic_outline_circle_24 = 2131230956;

    public static int ic_outline_home_24 = 2131230957;

    public static int ic_outline_newspaper_24 = 2131230958;

    public static int ic_outline_notifications_24 = 2131230959;

    public static int ic_outline_star_outline_24 = 2131230960;

    public static int ic_premium = 2131230961;

    public static int ic_round = 2131230962;

    public static int ic_round_add_24 = 2131230963;

    public static int ic_round_add_24_colored = 2131230964;

    public static int ic_round_arrow_back_24 = 2131230965;

    public static int ic_round_bookmark_24 = 2131230966;

    public static int ic_round_bug_report_24 = 2131230967;

    public static int ic_round_chat_bubble_24 = 2131230968;

    public static int ic_round_chat_bubble_big = 2131230969;

    public static int ic_round_circle_24 = 2131230970;

    public static int ic_round_circle_24_black = 2131230971;

    public static int ic_round_circle_24_gray = 2131230972;

    public static int ic_round_circle_big = 2131230973;

    public static int ic_round_close_24 = 2131230974;

    public static int ic_round_cloud_off_24 = 2131230975;

    public static int ic_round_cloud_off_big = 2131230976;

    public static int ic_round_delete_24 = 2131230977;

    public static int ic_round_delete_outline_24 = 2131230978;

    public static int ic_round_error_24 = 2131230979;

    public static int ic_round_error_big = 2131230980;

    public static int ic_round_foreground = 2131230981;

    public static int ic_round_format_size_24 = 2131230982;

    public static int ic_round_menu_24 = 2131230983;

    public static int ic_round_person_24 = 2131230984;

    public static int ic_round_person_red = 2131230985;

    public static int ic_round_remove_24 = 2131230986;

    public static int ic_round_remove_24_colored = 2131230987;

    public static int ic_round_share_24 = 2131230988;

    public static int ic_round_stars_24 = 2131230989;

    public static int ic_round_stars_red = 2131230990;

    public static int ic_round_tune_24 = 2131230991;

    public static int ic_spotify_brands = 2131230993;

    public static int ic_suscribite = 2131230994;

    public static int ic_text_size = 2131230995;

    public static int ic_tiktok_brands = 2131230996;

    public static int ic_twitch_brands = 2131230997;

    public static int ic_twitter = 2131230998;

    public static int ic_twitter_brands = 2131230999;

    public static int ic_usa_flag = 2131231000;

    public static int ic_usa_mex_flags = 2131231001;

    public static int ic_user_solid = 2131231002;

    public static int ic_whatsapp = 2131231003;

    public static int ic_youtube_brands = 2131231004;

    public static int item_bg_bottom_nav = 2131231007;

    public static int paywall = 2131231083;

    public static int radio_button_background_one = 2131231084;

    public static int radio_button_text_color_one = 2131231085;

    public static int radio_button_text_color_two = 2131231086;

    public static int rounded_background_wall_dialog = 2131231087;

    public static int rounded_button = 2131231088;

    public static int style_spinner_claims = 2131231089;

    public static int viewpager_indicator_selected = 2131231093;

    public static int viewpager_indicator_unselected = 2131231094;
  }

  public static final class font {
    private font() {}

    public static int velino_text_black = 2131296256;

    public static int velino_text_black_italic = 2131296257;

    public static int velino_text_bold = 2131296258;

    public static int velino_text_bold_italic = 2131296259;

    public static int velino_text_book = 2131296260;

    public static int velino_text_book_italic = 2131296261;

    public static int velino_text_light = 2131296262;

    public static int velino_text_light_italic = 2131296263;

    public static int velino_text_medium = 2131296264;

    public static int velino_text_medium_italic = 2131296265;

    public static int velino_text_thin = 2131296266;

    public static int velino_text_thin_italic = 2131296267;
  }

  public static final class id {
    private id() {}

    public static int CLBottom = 2131361795;

    public static int CLSeparator = 2131361796;

    public static int CLTop = 2131361797;

    public static int alertBrief = 2131361870;

    public static int alertDate = 2131361871;

    public static int alertTitle = 2131361872;

    public static int appBarLayout = 2131361882;

    public static int appVersion = 2131361883;

    public static int appbar = 2131361884;

    public static int authId = 2131361888;

    public static int autor = 2131361895;

    public static int bell = 2131361902;

    public static int botonActualizarApp = 2131361906;

    public static int botonBorrarTodas = 2131361907;

    public static int botonError = 2131361908;

    public static int botonSuscribirse = 2131361909;

    public static int bottom_navigation = 2131361911;

    public static int buttonTicketsActivity = 2131361923;

    public static int call_to_action_menu_button = 2131361926;

    public static int call_to_action_menu_button_2 = 2131361927;

    public static int cargarURL = 2131361929;

    public static int chipGroup = 2131361941;

    public static int chipNoLeidas = 2131361942;

    public static int chipTodas = 2131361943;

    public static int closeDrawer = 2131361950;

    public static int compartirApp = 2131361953;

    public static int compartirWpp = 2131361954;

    public static int configurar = 2131361956;

    public static int constraintLayout = 2131361959;

    public static int copiarFCM = 2131361966;

    public static int country = 2131361969;

    public static int cvProfile = 2131361975;

    public static int debug = 2131361978;

    public static int delete = 2131361983;

    public static int detail = 2131361991;

    public static int disableWalls = 2131361999;

    public static int dismiss = 2131362001;

    public static int divisor = 2131362002;

    public static int drawer_layout = 2131362011;

    public static int editTextTicketsActivity = 2131362018;

    public static int enviarPush = 2131362028;

    public static int errorLayout = 2131362029;

    public static int errorSections = 2131362030;

    public static int exit = 2131362032;

    public static int expandableList = 2131362035;

    public static int fcmToken = 2131362038;

    public static int finish = 2131362043;

    public static int fontSize = 2131362052;

    public static int globoHola = 2131362060;

    public static int globoIniciales = 2131362061;

    public static int goToPayWall = 2131362062;

    public static int goToSubscriberWall = 2131362063;

    public static int headerLogo = 2131362070;

    public static int home = 2131362075;

    public static int iconoActualizarApp = 2131362083;

    public static int imageView2 = 2131362088;

    public static int imageView3 = 2131362089;

    public static int imagen = 2131362090;

    public static int imagenBanner = 2131362091;

    public static int imagenBurbuja = 2131362092;

    public static int imagenCirculo = 2131362093;

    public static int imagenConfigurar = 2131362094;

    public static int imagenError = 2131362095;

    public static int imagenErrorSections = 2131362096;

    public static int imagenShareApp = 2131362097;

    public static int imagenShareWpp = 2131362098;

    public static int indicator = 2131362102;

    public static int isSubscribed = 2131362106;

    public static int ivExclusive = 2131362109;

    public static int ivMenu = 2131362110;

    public static int ivProfile = 2131362111;

    public static int ivStar = 2131362112;

    public static int label = 2131362115;

    public static int label2 = 2131362116;

    public static int labelAuth = 2131362117;

    public static int labelEditor = 2131362118;

    public static int labelFCM = 2131362119;

    public static int labelTemas = 2131362120;

    public static int labelVersion = 2131362121;

    public static int layoutAutores = 2131362124;

    public static int layoutConfigAlertas = 2131362125;

    public static int layoutContainer = 2131362126;

    public static int layoutError = 2131362127;

    public static int layoutErrorSections = 2131362128;

    public static int layoutGuardados = 2131362129;

    public static int layoutHeader = 2131362130;

    public static int layoutIconos = 2131362131;

    public static int layoutImagenes = 2131362132;

    public static int layoutMenu = 2131362133;

    public static int layoutPerfil = 2131362134;

    public static int layoutSinConfigAlertas = 2131362135;

    public static int layoutSinGuardados = 2131362136;

    public static int layoutSuscripcion = 2131362137;

    public static int layoutTemas = 2131362138;

    public static int line = 2131362144;

    public static int line1 = 2131362145;

    public static int line2 = 2131362146;

    public static int listaAlertas = 2131362151;

    public static int listaHistorial = 2131362152;

    public static int listaNotas = 2131362153;

    public static int loadingLayout = 2131362154;

    public static int logo = 2131362156;

    public static int mainPager = 2131362159;

    public static int menu = 2131362185;

    public static int menuIcon1 = 2131362186;

    public static int menuIcon2 = 2131362187;

    public static int menuIcon3 = 2131362188;

    public static int menuIcon4 = 2131362189;

    public static int menuIcon5 = 2131362190;

    public static int menuIcon6 = 2131362191;

    public static int menuIcon7 = 2131362192;

    public static int menuItemExpand = 2131362193;

    public static int menuItemSubtitle = 2131362194;

    public static int menuItemTitle = 2131362195;

    public static int nav_view = 2131362231;

    public static int networkErrorBanner = 2131362242;

    public static int newWebView = 2131362246;

    public static int nuevaUrl = 2131362255;

    public static int onboarding = 2131362259;

    public static int perfil_main = 2131362292;

    public static int position = 2131362294;

    public static int profile = 2131362297;

    public static int progressBar = 2131362298;

    public static int progressBar2 = 2131362299;

    public static int radioArgentinaBottom = 2131362304;

    public static int radioArgentinaTop = 2131362305;

    public static int radioEcuadorBottom = 2131362306;

    public static int radioEcuadorTop = 2131362307;

    public static int radioGroup = 2131362308;

    public static int radioGroupCountriesBottom = 2131362309;

    public static int radioGroupCountriesTop = 2131362310;

    public static int radioNoLeidas = 2131362311;

    public static int radioTodas = 2131362312;

    public static int radioUSAMexBottom = 2131362313;

    public static int radioUSAMexTop = 2131362314;

    public static int recyclerAutores = 2131362317;

    public static int recyclerMenues = 2131362318;

    public static int recyclerTemas = 2131362319;

    public static int reintentarSections = 2131362320;

    public static int reset = 2131362322;

    public static int save = 2131362335;

    public static int section = 2131362356;

    public static int seekBar = 2131362357;

    public static int share = 2131362361;

    public static int shareFacebook = 2131362362;

    public static int shareTwitter = 2131362363;

    public static int shimmerWebActivity = 2131362366;

    public static int sizeBig = 2131362372;

    public static int sizeSmall = 2131362373;

    public static int slide = 2131362376;

    public static int spinnerTicketsActivity = 2131362386;

    public static int statusBar = 2131362405;

    public static int subscription = 2131362410;

    public static int subtitulo = 2131362411;

    public static int suscribe = 2131362413;

    public static int swipeContainer = 2131362414;

    public static int swipeRefresh = 2131362415;

    public static int symbol = 2131362416;

    public static int tab1 = 2131362417;

    public static int tab2 = 2131362418;

    public static int tab3 = 2131362419;

    public static int tab4 = 2131362420;

    public static int tab5 = 2131362421;

    public static int tema = 2131362436;

    public static int text = 2131362437;

    public static int textField = 2131362440;

    public static int textHint = 2131362441;

    public static int textSize = 2131362442;

    public static int textViewSubTitleSpinner = 2131362447;

    public static int textViewTitleSpinner = 2131362448;

    public static int textoActualizarApp = 2131362458;

    public static int textoBanner = 2131362459;

    public static int textoConfigurar = 2131362460;

    public static int textoError = 2131362461;

    public static int textoIniciales = 2131362462;

    public static int textoMail = 2131362463;

    public static int textoMenu = 2131362464;

    public static int textoSaludo = 2131362465;

    public static int textoTieneSuscripcion = 2131362466;

    public static int textoTipoRegistro = 2131362467;

    public static int title = 2131362469;

    public static int titular = 2131362472;

    public static int titulo = 2131362473;

    public static int tituloError = 2131362474;

    public static int toggle = 2131362475;

    public static int toolbar = 2131362476;

    public static int toolbar_basic = 2131362477;

    public static int toolbar_detail = 2131362478;

    public static int toolbar_exclusive = 2131362479;

    public static int toolbar_home = 2131362480;

    public static int toolbar_main = 2131362481;

    public static int toolbar_section = 2131362482;

    public static int tvSubTitleRadioButtons = 2131362499;

    public static int tvTitleRadioButtons = 2131362500;

    public static int url = 2131362505;

    public static int urlActual = 2131362506;

    public static int view = 2131362510;

    public static int view2 = 2131362511;

    public static int view3 = 2131362512;

    public static int view4 = 2131362513;

    public static int wallImage = 2131362523;

    public static int wallSubtitle = 2131362524;

    public static int wallTitle = 2131362525;

    public static int webView = 2131362526;
  }

  public static final class layout {
    private layout() {}

    public static int activity_configurar_alertas = 2131558428;

    public static int activity_guardados = 2131558429;

    public static int activity_guardados_new = 2131558430;

    public static int activity_main = 2131558431;

    public static int activity_mi_perfil = 2131558432;

    public static int activity_onboarding = 2131558433;

    public static int activity_select_country = 2131558434;

    public static int activity_ticket = 2131558435;

    public static int activity_update_app = 2131558436;

    public static int activity_webview = 2131558437;

    public static int alertas_list_item = 2131558438;

    public static int banner_network_error = 2131558439;

    public static int bottom_navigation_bar = 2131558440;

    public static int configurar_alertas_list_item = 2131558443;

    public static int custom_toolbar = 2131558445;

    public static int debug_dialog = 2131558446;

    public static int dialog_app_info = 2131558462;

    public static int font_size_bottom_sheet = 2131558463;

    public static int fragment_alertas = 2131558464;

    public static int fragment_webview = 2131558465;

    public static int fullscreen_error = 2131558466;

    public static int fullscreen_error_dialog = 2131558467;

    public static int historial_navegacion_list_item = 2131558468;

    public static int layout_toolbar_sample = 2131558471;

    public static int menu_subtitle = 2131558496;

    public static int menu_title = 2131558497;

    public static int nav_header_main = 2131558530;

    public static int nota_guardada_list_item = 2131558531;

    public static int nota_guardada_list_item_new = 2131558532;

    public static int onboarding_item = 2131558539;

    public static int profile_sections_list_item = 2131558540;

    public static int toolbar_basic = 2131558546;

    public static int toolbar_detail = 2131558547;

    public static int toolbar_exclusive = 2131558548;

    public static int toolbar_home = 2131558549;

    public static int toolbar_main = 2131558550;

    public static int toolbar_section = 2131558551;

    public static int wall_modal = 2131558552;
  }

  public static final class menu {
    private menu() {}

    public static int menu_bottom_navigation = 2131689472;

    public static int menu_navigation = 2131689473;

    public static int menu_toolbar_detail = 2131689474;

    public static int menu_toolbar_home = 2131689475;

    public static int menu_toolbar_home_white = 2131689476;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;
  }

  public static final class string {
    private string() {}

    public static int alertas_configurar = 2131951643;

    public static int all = 2131951644;

    public static int app_name = 2131951646;

    public static int aviso_no_suscrito = 2131951648;

    public static int aviso_suscrito = 2131951649;

    public static int body_is_null = 2131951650;

    public static int bookmark_delete_all_successful = 2131951651;

    public static int bookmark_delete_not_successful = 2131951652;

    public static int bookmark_delete_successful = 2131951653;

    public static int bookmarks = 2131951654;

    public static int boton_suscribite_perfil = 2131951655;

    public static int button_dismiss = 2131951661;

    public static int claims = 2131951672;

    public static int claims_button = 2131951673;

    public static int claims_description_empty = 2131951674;

    public static int claims_description_hint = 2131951675;

    public static int claims_service_error = 2131951676;

    public static int claims_service_successful = 2131951677;

    public static int claims_spinner_empty = 2131951678;

    public static int claims_spinner_hint = 2131951679;

    public static int claims_type_text = 2131951680;

    public static int clipboard_error = 2131951682;

    public static int clipboard_success = 2131951683;

    public static int com_auth0_client_id = 2131951684;

    public static int com_auth0_domain = 2131951685;

    public static int configurar_alertas_editor = 2131951706;

    public static int configurar_alertas_temas = 2131951707;

    public static int default_header = 2131951709;

    public static int default_notification_channel_description = 2131951710;

    public static int default_notification_channel_id = 2131951711;

    public static int default_notification_channel_name = 2131951712;

    public static int default_web_client_id = 2131951713;

    public static int delete_all = 2131951714;

    public static int error_api = 2131951716;

    public static int error_api_alertas = 2131951717;

    public static int error_api_sections = 2131951718;

    public static int error_fcm = 2131951719;

    public static int error_firebase = 2131951720;

    public static int error_image = 2131951722;

    public static int error_internet_banner = 2131951723;

    public static int error_internet_reintentar = 2131951724;

    public static int error_internet_subtitle = 2131951725;

    public static int error_internet_title = 2131951726;

    public static int error_no_unread_bookmarks_button = 2131951727;

    public static int error_no_unread_bookmarks_text = 2131951728;

    public static int error_no_unread_bookmarks_title = 2131951729;

    public static int error_not_found = 2131951730;

    public static int error_save_bookmark = 2131951731;

    public static int error_service = 2131951732;

    public static int error_sin_config_alertas = 2131951733;

    public static int error_title = 2131951734;

    public static int exit = 2131951735;

    public static int firebase_database_url = 2131951743;

    public static int font_size_big = 2131951744;

    public static int font_size_default = 2131951745;

    public static int font_size_extra_big = 2131951746;

    public static int font_size_hint = 2131951747;

    public static int gcm_defaultSenderId = 2131951748;

    public static int google_api_key = 2131951749;

    public static int google_app_id = 2131951750;

    public static int google_crash_reporting_api_key = 2131951751;

    public static int google_storage_bucket = 2131951752;

    public static int greet = 2131951753;

    public static int is_subscribed_already = 2131951756;

    public static int logout = 2131951758;

    public static int menu_bottom_alerts = 2131951799;

    public static int menu_bottom_club365 = 2131951800;

    public static int menu_bottom_epaper = 2131951801;

    public static int menu_bottom_exclusive = 2131951802;

    public static int menu_bottom_news = 2131951803;

    public static int menu_country = 2131951804;

    public static int menu_login = 2131951805;

    public static int menu_main = 2131951806;

    public static int menu_perfil_1 = 2131951807;

    public static int menu_perfil_2 = 2131951808;

    public static int menu_perfil_3 = 2131951809;

    public static int menu_save = 2131951810;

    public static int menu_subscription = 2131951811;

    public static int menu_textSize = 2131951812;

    public static int paywall_subtitle = 2131951888;

    public static int paywall_title = 2131951889;

    public static int placeholder_1 = 2131951890;

    public static int placeholder_mail = 2131951891;

    public static int project_id = 2131951892;

    public static int reintentar = 2131951893;

    public static int response_unsuccessful = 2131951894;

    public static int select_country_edition_toolbar_title = 2131951899;

    public static int select_country_negative_button = 2131951900;

    public static int select_country_positive_button = 2131951901;

    public static int select_country_rb_arg = 2131951902;

    public static int select_country_rb_ecu = 2131951903;

    public static int select_country_rb_sub_title = 2131951904;

    public static int select_country_rb_title = 2131951905;

    public static int select_country_rb_usa_mex = 2131951906;

    public static int select_country_sub_title_edition = 2131951907;

    public static int select_country_title_spinner_edition = 2131951908;

    public static int skip = 2131951911;

    public static int success_save_bookmark = 2131951913;

    public static int text_no_alertas = 2131951914;

    public static int text_no_bookmarks = 2131951915;

    public static int text_no_bookmarks_short = 2131951916;

    public static int text_no_fcm = 2131951917;

    public static int text_return = 2131951918;

    public static int title_auth0 = 2131951919;

    public static int title_error_no_internet = 2131951920;

    public static int unread = 2131951921;
  }

  public static final class style {
    private style() {}

    public static int AlertasFecha = 2132017154;

    public static int AlertasResumen = 2132017155;

    public static int AlertasTitulo = 2132017156;

    public static int AppBar_Basic = 2132017166;

    public static int AppBar_Detail = 2132017167;

    public static int AppBar_Exclusive = 2132017168;

    public static int AppBar_Home = 2132017169;

    public static int AppBar_Main = 2132017170;

    public static int AppBar_Section = 2132017171;

    public static int Autor = 2132017172;

    public static int Banner = 2132017173;

    public static int BotonActualizarApp = 2132017469;

    public static int BotonConfigurar = 2132017470;

    public static int BotonCountry = 2132017471;

    public static int BotonErrorDialog = 2132017472;

    public static int BotonInferiorPeril = 2132017473;

    public static int BotonIngresar = 2132017474;

    public static int BotonOnboarding = 2132017475;

    public static int BotonPaywall = 2132017476;

    public static int BotonSubscripcion = 2132017477;

    public static int BotonSubscripcionPerfil = 2132017478;

    public static int BotonTransparente = 2132017479;

    public static int BottomAppBar = 2132017480;

    public static int BottomNavBarSelection = 2132017481;

    public static int BottomNavIndicatorStyle = 2132017482;

    public static int BottomNavigationText = 2132017483;

    public static int BottomNavigationText_Selected = 2132017484;

    public static int ErrorSections = 2132017488;

    public static int FullScreenDialog = 2132017489;

    public static int IconoError = 2132017490;

    public static int IconoError_FS = 2132017491;

    public static int IconoGrande = 2132017492;

    public static int IconoMenu = 2132017493;

    public static int ImagenLogo = 2132017494;

    public static int ImagenLogoMenu = 2132017495;

    public static int ListaMenuPerfil = 2132017496;

    public static int MenuItem = 2132017522;

    public static int Navigation = 2132017529;

    public static int Nota = 2132017530;

    public static int Nota_Tema = 2132017531;

    public static int RadioButtonLikeList = 2132017546;

    public static int SimboloMenuPerfil = 2132017655;

    public static int TextRight = 2132017846;

    public static int TextoActualizarApp = 2132017847;

    public static int TextoBanner = 2132017848;

    public static int TextoBotonMenuPerfil = 2132017849;

    public static int TextoEditTextClaim = 2132017850;

    public static int TextoError = 2132017851;

    public static int TextoErrorTitulo = 2132017852;

    public static int TextoErrorTitulo_FS = 2132017853;

    public static int TextoError_FS = 2132017854;

    public static int TextoMenuLateral = 2132017855;

    public static int TextoMenuLateralSubMenu = 2132017856;

    public static int TextoPerfilEmail = 2132017857;

    public static int TextoPerfilEmailLabel = 2132017858;

    public static int TextoPerfilGrande = 2132017859;

    public static int TextoPerfilSaludo = 2132017860;

    public static int TextoPerfilSuscripcion = 2132017861;

    public static int TextoSubTitleCountry = 2132017862;

    public static int TextoTitleCountry = 2132017863;

    public static int ThemeOverlay_App_BottomAppBar = 2132017995;

    public static int Theme_App_Starting = 2132017864;

    public static int Theme_Main = 2132017893;

    public static int ToolbarTitle = 2132018144;

    public static int ToolbarTitleDisabled = 2132018145;

    public static int ToolbarTitleSmall = 2132018146;

    public static int ToolbarTitleWhite = 2132018147;

    public static int ViewPagerIndicator = 2132018148;

    public static int Wall = 2132018149;

    public static int Wall_IsSubscribed = 2132018150;

    public static int Wall_Subtitle = 2132018151;

    public static int Wall_Title = 2132018152;

    public static int Widget_App_Button_OutlinedButton_IconOnly = 2132018153;

    public static int itemSubtituloConfigurarAlertas = 2132018620;

    public static int itemSubtituloOnboarding = 2132018621;

    public static int itemTituloConfigurarAlertas = 2132018622;

    public static int itemTituloOnboardig = 2132018623;

    public static int tituloConfigurarAlertas = 2132018624;
  }
}
