CREATE TABLE t_feedback_base (n_id BIGINT PRIMARY KEY, c_app_id VARCHAR(32), c_contact VARCHAR(128), n_time BIGINT);
CREATE TABLE t_feedback_data (c_data_id BIGINT, c_content VARCHAR(2000));
CREATE TABLE t_feedback_for_account (c_data_id BIGINT, c_account VARCHAR(64));
CREATE TABLE t_feedback_attachments (c_data_id BIGINT, c_path VARCHAR(512));
