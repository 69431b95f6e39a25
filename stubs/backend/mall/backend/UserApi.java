// A small stand-in for the app's backend, which can't be had here: users — SMS codes, register,
// login, profile changes, uploads of avatar and company-auth image, logout, push binding.
package mall.backend;

import com.alibaba.fastjson.JSONObject;

import static mall.backend.MallBackend.Call;
import static mall.backend.MallBackend.OPTIONAL_USER;
import static mall.backend.MallBackend.PUBLIC;
import static mall.backend.MallBackend.USER;
import static mall.backend.Store.fail;

class UserApi {
    // smsType: 1 register, 2 login, 3 change phone, 4 reset password
    private final Store s;

    UserApi(Store s) {
        this.s = s;
    }

    void register(MallBackend b) {
        b.route("getAuthCode", "phone,smsType", PUBLIC, this::getAuthCode);
        b.route("checkAuthCode", "phone,authCode,smsType", PUBLIC, c -> {
            s.checkSms(phone(c, "phone"), c.need("smsType"), c.need("authCode"), false);
            return null;
        });
        b.route("register", "username,password,phone,authCode,invitationCode,channelSource", PUBLIC, this::registerUser);
        b.route("login", "loginType,phone,authCode,username,password", PUBLIC, this::login);
        b.route("findMemberInfo", "id", USER, c -> s.userView(self(c, "id")));
        b.route("updateNickname", "nickName", USER, c -> {
            String name = c.need("nickName");
            if (name.length() > 20) {
                throw fail("400", "昵称不能超过20个字");
            }
            c.user().put("nickname", name);
            return null;
        });
        b.route("updatePhone", "phone,authCode,id", USER, c -> {
            JSONObject u = self(c, "id");
            String phone = phone(c, "phone");
            if (s.userByPhone(phone) != null) {
                throw fail(Store.PHONE_TAKEN, "该手机号已被使用");
            }
            s.checkSms(phone, "3", c.need("authCode"), true);
            u.put("phone", phone);
            return null;
        });
        b.route("updatePasswordByPhone", "phone,authCode,password,smsType", PUBLIC, c -> {
            JSONObject u = s.userByPhone(phone(c, "phone"));
            if (u == null) {
                throw fail(Store.NO_USER, "用户不存在");
            }
            String password = c.need("password");
            if (password.length() < 6) {
                throw fail("400", "密码至少6位");
            }
            s.checkSms(u.getString("phone"), c.need("smsType"), c.need("authCode"), true);
            u.put("password", password);
            u.put("token", null);
            return null;
        });
        b.route("uploadAvatar", "id,pic", USER, c -> {
            JSONObject u = self(c, "id");
            String url = s.saveFile(c.need("pic"));
            u.put("icon", url);
            return url;
        });
        b.route("uploadAuthData", "pic,id", USER, c -> {
            JSONObject u = self(c, "id");
            if (u.getIntValue("attestStatus") == 2) {
                throw fail(Store.BAD_STATE, "已认证");
            }
            String url = s.saveFile(c.need("pic"));
            u.put("authInfoUrl", url);
            u.put("attestStatus", 1);
            u.put("remark", "");
            return url;
        });
        b.route("logout", "", USER, c -> {
            c.user().put("token", null);
            return null;
        });
        b.route("updateGetuiInfo", "id,getuiId", USER, c -> {
            self(c, "id").put("getuiId", c.need("getuiId"));
            return null;
        });
        b.route("findGuidanceInfo", "userId,type,packageId", OPTIONAL_USER, c -> s.seed.getJSONObject("guidance"));
        b.route("getNewVersion", "clientType", PUBLIC, c -> {
            JSONObject v = s.seed.getJSONObject("versions").getJSONObject(c.need("clientType"));
            if (v == null) {
                throw fail(Store.NOT_FOUND, "没有该客户端的版本信息");
            }
            return v;
        });
    }

    /** The caller, provided the body's id key names the caller. */
    private JSONObject self(Call c, String key) {
        JSONObject u = c.user();
        if (c.needInt(key) != u.getIntValue("id")) {
            throw fail(Store.NO_USER, "用户不存在或无权访问");
        }
        return u;
    }

    static String phone(Call c, String key) {
        String phone = c.need(key);
        if (!phone.matches("1\\d{10}")) {
            throw fail("400", "手机号格式不正确");
        }
        return phone;
    }

    private Object getAuthCode(Call c) {
        String phone = phone(c, "phone");
        String type = c.need("smsType");
        if (!type.matches("[1-4]")) {
            throw fail("400", "短信类型不正确");
        }
        boolean exists = s.userByPhone(phone) != null;
        if ("1".equals(type) && exists) {
            throw fail(Store.PHONE_TAKEN, "该手机号已注册");
        }
        if (("2".equals(type) || "4".equals(type)) && !exists) {
            throw fail(Store.NO_USER, "该手机号未注册");
        }
        s.sendSms(phone, type);
        c.extra.put("message", "验证码已发送");
        return null;
    }

    private Object registerUser(Call c) {
        String phone = phone(c, "phone");
        if (s.userByPhone(phone) != null) {
            throw fail(Store.PHONE_TAKEN, "该手机号已注册");
        }
        String username = c.str("username");
        username = username == null || username.trim().isEmpty() ? phone : username.trim();
        if (Store.find(s.users, "username", username) != null) {
            throw fail(Store.PHONE_TAKEN, "用户名已存在");
        }
        JSONObject inviter = null;
        String invitation = c.str("invitationCode");
        if (invitation != null && !invitation.trim().isEmpty()) {
            inviter = Store.find(s.users, "agentCode", invitation.trim());
            if (inviter == null) {
                throw fail(Store.NOT_FOUND, "邀请码不存在");
            }
        }
        s.checkSms(phone, "1", c.need("authCode"), true);
        JSONObject u = new JSONObject(true);
        int id = s.newId();
        u.put("id", id);
        u.put("username", username);
        u.put("nickname", "用户" + phone.substring(7));
        u.put("phone", phone);
        String password = c.str("password");
        u.put("password", password == null || password.isEmpty() ? null : password);
        u.put("icon", "");
        u.put("attestStatus", 0);
        u.put("authInfoUrl", "");
        u.put("remark", "");
        u.put("realName", "");
        u.put("idCard", "");
        u.put("balance", 0);
        u.put("integral", 0);
        u.put("firstRecharge", 1);
        u.put("periodType", 0);
        u.put("periodLimit", 0);
        u.put("appraiser", 0);
        u.put("agentCode", "INV" + id);
        u.put("memberStatus", 0);
        u.put("memberLevel", 0);
        u.put("invitedBy", inviter == null ? 0 : inviter.getIntValue("id"));
        u.put("token", s.token());
        s.users.add(u);
        return s.userView(u);
    }

    private Object login(Call c) {
        String type = c.need("loginType");
        JSONObject u;
        if ("0".equals(type)) {
            String phone = phone(c, "phone");
            u = s.userByPhone(phone);
            if (u == null) {
                throw fail(Store.NO_USER, "该手机号未注册");
            }
            s.checkSms(phone, "2", c.need("authCode"), true);
        } else if ("1".equals(type)) {
            String name = c.need("username");
            u = Store.find(s.users, "username", name);
            if (u == null) {
                u = s.userByPhone(name);
            }
            if (u == null || u.getString("password") == null || !u.getString("password").equals(c.need("password"))) {
                throw fail(Store.BAD_LOGIN, "账号或密码错误");
            }
        } else {
            throw fail("400", "登录方式不正确");
        }
        u.put("token", s.token());
        return s.userView(u);
    }
}
